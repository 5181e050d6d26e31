/*
 * Single-argument function that, given a map, animates the camera so a fixed bounds box fits on
 * screen with padding taken from the marginBig dimension. Bounds and fragment are captured at
 * construction and read each time it runs.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.R;

import kotlin.Unit;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBoundsAnimator extends Lambda implements Function1 {
   public final LatLngBounds bounds;
   public final OrderDetailsMapFragment fragment;

   @Override
   public Object invoke(Object map) {
      GoogleMap googleMap = (GoogleMap)map;
      Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenStarted");
      LatLngBounds targetBounds = this.bounds;
      // Padding is read in pixels from the fragment's resources on every call, so the fragment
      // must be attached to a context when this runs.
      int padding = this.fragment.getResources().getDimensionPixelSize(R.dimen.marginBig);
      // A null bounds fails here with this message before any camera update is built.
      Preconditions.checkNotNull(targetBounds, "bounds must not be null");

      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(targetBounds, padding);

      googleMap.animateCamera(cameraUpdate);
      return Unit.INSTANCE;
   }

   public CameraBoundsAnimator(LatLngBounds bounds, OrderDetailsMapFragment fragment) {
      super(1);
      this.bounds = bounds;
      this.fragment = fragment;
   }
}
