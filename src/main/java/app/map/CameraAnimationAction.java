/*
 * Camera-idle callback for the tickets map header: when the camera stops, it pushes the camera's
 * zoom and centre point into the header presenter's view model. The only constructor fixes
 * actionType at 2, and the switch has only a default branch, so every instance takes the same
 * path.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import app.payloads.MapHeaderHandler;
import app.payloads.MapHeaderPresenter;

import com.google.android.gms.maps.GoogleMap;

import network.SuccessResult;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Camera idle on the tickets map header (action type 2; types 0 and 1 now stand in
 * OrderMapCameraIdleListener and MapItemCameraIdleListener).
 */
public final class CameraAnimationAction implements GoogleMap.OnCameraIdleListener {
   public final int actionType;
   public final Object target;
   public final GoogleMap cameraEvent;

   public CameraAnimationAction(CustomerTicketsFragment fragment, GoogleMap camera) {
      this.actionType = 2;
      this.target = fragment;
      this.cameraEvent = camera;
   }

   @Override
   public final void onCameraIdle() {
      switch(this.actionType) {
         default: {
            // The fragment is held as a plain Object and cast back here; the handler is then cast
            // to MapHeaderPresenter, so any other handler type would fail with ClassCastException.
            CustomerTicketsFragment fragment = (CustomerTicketsFragment)this.target;
            GoogleMap camera = this.cameraEvent;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(camera, "$this_awaitWhenCreated");
            MapHeaderHandler handler = fragment.getMapHeaderPresenter();
            LatLng position = camera.getCameraPosition().target;
            float zoom = camera.getCameraPosition().zoom;
            MapHeaderPresenter presenter = (MapHeaderPresenter)handler;
            // Zoom is always stored, while the location is updated only when a target is present,
            // leaving the previous selection in place otherwise.
            presenter.viewModel.setZoom(zoom);
            if (position != null) {
               presenter.viewModel.setSelectedLocation(position);
            }
         }
      }

   }
}
