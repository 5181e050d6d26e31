/*
 * Map screen state: the camera target as LiveData, movement, follow and lock flags, plus camera
 * reset and visibility setters.
 */
package app.map;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

import network.ViewState;

public interface MapUiState {
   LiveData<ViewState<LatLng>> getTargetLiveData();

   boolean isCameraMoving();

   boolean isFollowing();

   boolean isLocked();

   boolean isMapReady();

   void resetCamera();

   void setAnimating(boolean animating);

   void setMapVisible(boolean visible);
}
