/*
 * Configures a created GoogleMap for the address map screen. It sets padding from the fragment's
 * control layout, registers the presenter for camera start, move and idle events, and turns off
 * the compass, toolbar, rotation, tilt and 3D buildings.
 */
package app.addressmap;

import android.content.Context;
import android.os.RemoteException;

import app.ui.binding.AddressMapBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import com.google.android.gms.maps.UiSettings;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapSetupBlock extends Lambda implements Function1 {
    public final AddressMapFragment fragment;

    public MapSetupBlock(AddressMapFragment addressMapFragment) {
        super(1);
        this.fragment = addressMapFragment;
    }

    @Override
    public final Object invoke(Object o) {
        GoogleMap map = (GoogleMap) o;
        Intrinsics.checkNotNullParameter(map, "$this$awaitWhenCreated");
        AddressMapBinding addressMapBinding = this.fragment.binding;
        if (addressMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads live view geometry, so it needs a laid-out binding; a null binding throws.
        int right = addressMapBinding.mapToggle.getRight();
        AddressMapBinding addressMapBinding2 = this.fragment.binding;
        if (addressMapBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int height = addressMapBinding2.buttonLayout.getHeight();
        Context context = this.fragment.getContext();
        // Vertical padding is the button layout height plus 6dp, or just the height when the
        // fragment has no context. With a mapToggle right edge of 72, a height of 120 and 6dp =
        // 12px, the padding is 72, 132, 72, 132.
        int top = height + (context == null ? 0 : (int) ExtensionKt.dpToPx(context, 6));
        // Equal padding on opposite sides keeps the camera target at the middle of the view while
        // pulling map UI in from the edges.
        map.setPadding(right, top, right, top);
        // The presenter from getPresenter serves as all three camera listeners.
        AddressMapListener listener = this.fragment.getPresenter();
        map.setOnCameraMoveStartedListener(listener);
        AddressMapListener listener2 = this.fragment.getPresenter();
        map.setOnCameraMoveListener(listener2);
        map.setOnCameraIdleListener(this.fragment.getPresenter());
        UiSettings uiSettings = map.getUiSettings();
        Objects.requireNonNull(uiSettings);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        map.setBuildingsEnabled(false);
        return Unit.INSTANCE;
    }
}
