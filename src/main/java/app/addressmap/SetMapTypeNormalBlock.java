/*
 * Singleton map block that switches the map back to type 1, the Maps SDK's normal road map type.
 */
package app.addressmap;

import com.google.android.gms.maps.GoogleMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetMapTypeNormalBlock extends Lambda implements Function1 {
    public static final SetMapTypeNormalBlock instance = new SetMapTypeNormalBlock();

    public SetMapTypeNormalBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        map.setMapType(1);
        return Unit.INSTANCE;
    }
}
