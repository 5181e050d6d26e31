package app.orderdetails;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import network.SuccessResult;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Camera idle on the map row of the order details: stores zoom and target in the view model.
 * (Taken out of the shared app.map.CameraAnimationAction, where it was action type 1.)
 */
public final class MapItemCameraIdleListener implements GoogleMap.OnCameraIdleListener {
   public final Object target;
   public final GoogleMap cameraEvent;

   public MapItemCameraIdleListener(OrderDetailsMapItem item, GoogleMap camera) {
      this.target = item;
      this.cameraEvent = camera;
   }

   @Override
   public final void onCameraIdle() {
            OrderDetailsMapItem item = (OrderDetailsMapItem)this.target;
            GoogleMap camera = this.cameraEvent;
            MutableStateFlow<Float> zoomLevel = item.orderDetailsModel.getMapZoom();
            ((Number)zoomLevel.getValue()).floatValue();
            // Zoom is published before the target, so an observer reacting to cameraTarget already
            // reads the matching zoomLevel.
            zoomLevel.setValue(camera.getCameraPosition().zoom);
            MutableStateFlow<ViewState<LatLng>> cameraTarget = item.orderDetailsModel.getMapLocation();
            ViewState<LatLng> previous = cameraTarget.getValue();
            LatLng position = camera.getCameraPosition().target;
            Intrinsics.checkNotNullExpressionValue(position, "cameraPosition.target");
            // The new target replaces the previous state outright; the old value is not merged in.
            cameraTarget.setValue(new SuccessResult<>(position, null, 2));
   }
}
