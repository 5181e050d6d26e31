/*
 * Singleton map block that switches the map to type 4, the Maps SDK's hybrid type, which shows
 * satellite imagery with roads and labels.
 */
package app.addressmap;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetMapTypeBlock extends Lambda implements Function1 {
    public static final SetMapTypeBlock instance = new SetMapTypeBlock();

    public SetMapTypeBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        map.setMapType(4);
        return Unit.INSTANCE;
    }
}
