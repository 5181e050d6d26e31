package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import app.orderdetails.OrderDetailsMapItem;
import app.payloads.MapHeaderHandler;
import app.payloads.MapHeaderPresenter;

import com.google.android.gms.maps.GoogleMap;

import network.SuccessResult;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * A map callback shared by three callers. actionType selects the branch and must match target's
 * type: 0 for the order map fragment, 1 for the map item, 2 for the tickets fragment.
 */
public final class CameraAnimationAction implements GoogleMap.OnCameraIdleListener {
   public final int actionType;
   public final Object target;
   public final GoogleMap cameraEvent;

   public CameraAnimationAction(OrderDetailsMapFragment fragment, GoogleMap camera) {
      this.actionType = 0;
      this.target = fragment;
      this.cameraEvent = camera;
   }

   public CameraAnimationAction(CustomerTicketsFragment fragment, GoogleMap camera) {
      this.actionType = 2;
      this.target = fragment;
      this.cameraEvent = camera;
   }

   public CameraAnimationAction(OrderDetailsMapItem item, GoogleMap camera) {
      this.actionType = 1;
      this.target = item;
      this.cameraEvent = camera;
   }

   @Override
   public final void onCameraIdle() {
      switch(this.actionType) {
         case 0: {
            OrderDetailsMapFragment fragment = (OrderDetailsMapFragment)this.target;
            GoogleMap camera = this.cameraEvent;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(camera, "$this_awaitWhenCreated");
            // Passes the map's current camera values to the fragment's camera handler.
            fragment.getPresenter().moveCamera(camera.getCameraPosition().target, camera.getCameraPosition().zoom);
            break;
         }
         case 1: {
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
            break;
         }
         default: {
            CustomerTicketsFragment fragment = (CustomerTicketsFragment)this.target;
            GoogleMap camera = this.cameraEvent;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(camera, "$this_awaitWhenCreated");
            MapHeaderHandler handler = fragment.getMapHeaderPresenter();
            LatLng position = camera.getCameraPosition().target;
            float zoom = camera.getCameraPosition().zoom;
            MapHeaderPresenter presenter = (MapHeaderPresenter)handler;
            presenter.viewModel.onZoomChanged(zoom);
            // A null target skips only the target update. Zoom is always forwarded.
            if (position != null) {
               presenter.viewModel.onCameraTargetChanged(position);
            }
         }
      }

   }
}
