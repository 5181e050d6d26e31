/*
 * Camera commands for a map, on top of its MapActions lifecycle callbacks.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

public interface CameraController extends MapActions {
   void moveCamera(LatLng position, float zoomLevel);

   void zoomIn();

   void onCameraIdle();
}
