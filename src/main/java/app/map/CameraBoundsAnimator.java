package app.map;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.R;

import cu.Unit;

import d5.GoogleMap;

import f5.RuntimeRemoteException;

import nu.Function1;

import ou.Lambda;

import xo.Intrinsics;

/**
 * Fits the camera to the given bounds, padded by the marginBig dimension, and applies the update
 * to the map.
 */
public final class CameraBoundsAnimator extends Lambda implements Function1 {
   public final LatLngBounds bounds;
   public final OrderDetailsMapFragment fragment;

   @Override
   public Object invoke(Object map) {
      GoogleMap googleMap = (GoogleMap)map;
      Intrinsics.e(googleMap, "$this$awaitWhenStarted");
      LatLngBounds targetBounds = this.bounds;
      // The padding is converted to pixels from the current resources, so it scales with screen
      // density.
      int padding = this.fragment.getResources().getDimensionPixelSize(R.dimen.marginBig);
      Preconditions.checkNotNull(targetBounds, "bounds must not be null");

      d5.a_2 cameraUpdate;
      try {
         cameraUpdate = new d5.a_2(ug.d_2.z().A(targetBounds, padding), 0);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }

      googleMap.b(cameraUpdate);
      return Unit.INSTANCE;
   }

   public CameraBoundsAnimator(LatLngBounds bounds, OrderDetailsMapFragment fragment) {
      super(1);
      this.bounds = bounds;
      this.fragment = fragment;
   }
}
