/*
 * Map block that keeps the camera target inside the bounds captured at construction. Zooming is
 * unaffected; only the centre point is limited.
 */
package app.addressmap;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetLatLngBoundsBlock extends Lambda implements Function1 {
    public final LatLngBounds bounds;

    public SetLatLngBoundsBlock(LatLngBounds latLngBounds) {
        super(1);
        this.bounds = latLngBounds;
    }

    @Override
    public final Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        LatLngBounds bounds = this.bounds;
        // Under the Maps API, a null bounds value removes the limit instead of setting one.
        map.setLatLngBoundsForCameraTarget(bounds);
        return Unit.INSTANCE;
    }
}
