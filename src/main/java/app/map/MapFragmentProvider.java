/*
 * Zero-argument function that returns the same SupportMapFragment captured at construction,
 * letting callers take the fragment as a supplier.
 */
package app.map;

import com.google.android.gms.maps.SupportMapFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFragmentProvider extends Lambda implements Function0 {
   public final SupportMapFragment mapFragment;

   @Override
   public Object invoke() {
      return this.mapFragment;
   }

   public MapFragmentProvider(SupportMapFragment fragment) {
      super(0);
      this.mapFragment = fragment;
   }
}
