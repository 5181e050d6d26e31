/*
 * Combines the three GoogleMap camera callbacks (move started, move, idle) into one listener type.
 */
package app.addressmap;

import com.google.android.gms.maps.GoogleMap;

public interface AddressMapListener extends GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {
}
