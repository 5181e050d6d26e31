package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;

public interface OrderMapFragmentHost {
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
