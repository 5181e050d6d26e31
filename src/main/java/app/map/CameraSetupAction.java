package app.map;

import android.os.RemoteException;

import java.util.Objects;

import cu.Unit;

import d5.GoogleMap;

import f5.RuntimeRemoteException;

import nu.Function1;

import ou.Lambda;

import xo.Intrinsics;

/**
 * Stateless map setup shared as a singleton. Each remote call's RemoteException is rethrown
 * unchecked so it fits Function1.
 */
public final class CameraSetupAction extends Lambda implements Function1 {
   public static final CameraSetupAction INSTANCE = new CameraSetupAction();

   @Override
   public Object invoke(Object map) {
      GoogleMap googleMap = (GoogleMap)map;
      Intrinsics.e(googleMap, "$this$awaitWhenCreated");

      try {
         googleMap.a.V0(true);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }

      e.r_2 uiSettings = googleMap.e();
      Objects.requireNonNull(uiSettings);

      try {
         ((e5.e_2)uiSettings.r).V(false);
         return Unit.INSTANCE;
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   public CameraSetupAction() {
      super(1);
   }
}
