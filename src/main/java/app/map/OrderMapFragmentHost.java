package app.map;

import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;

public interface OrderMapFragmentHost {
   /** Sets up the map once it is loaded: camera listener, markers, location layer. */
   void initMap();

   /** Moves the camera to the position; a null zoom keeps the current zoom. */
   void moveCameraTo(LatLng latLng, Float zoom);

   /** Animates the camera to the position and zoom. */
   void animateCameraTo(LatLng latLng, float zoom);

   LifecycleOwner getViewLifecycleOwner();

   void showHybridMap();

   void showNormalMap();

   final class MapFragmentDefaults {
      /**
       * Only latLng is forwarded; zoom, defaultsMask and marker are not read. host must be an
       * OrderDetailsMapFragment, or the cast throws.
       */
      public static void moveCamera(final OrderMapFragmentHost host, final LatLng latLng, final Float zoom, final int defaultsMask, final Object marker) {
         ((OrderDetailsMapFragment) host).moveCameraTo(latLng, null);
      }
   }
}
