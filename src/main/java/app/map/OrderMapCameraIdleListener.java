/*
 * When the map camera stops moving, this reports where it came to rest to the fragment's
 * presenter. The presenter then holds the last centre and zoom the user left the map at.
 */
package app.map;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Camera idle on the order map fragment. (Taken out of the shared CameraAnimationAction, where it
 * was action type 0.)
 */
public final class OrderMapCameraIdleListener implements GoogleMap.OnCameraIdleListener {
   public final Object target;
   public final GoogleMap cameraEvent;

   public OrderMapCameraIdleListener(OrderDetailsMapFragment fragment, GoogleMap camera) {
      this.target = fragment;
      this.cameraEvent = camera;
   }

   @Override
   public final void onCameraIdle() {
            OrderDetailsMapFragment fragment = (OrderDetailsMapFragment)this.target;
            GoogleMap camera = this.cameraEvent;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(camera, "$this_awaitWhenCreated");
            // Both values are read from the same map at idle time. For example, a pan that ends at
            // zoom 14 sends that final centre together with 14.
            fragment.getPresenter().moveCamera(camera.getCameraPosition().target, camera.getCameraPosition().zoom);
   }
}
