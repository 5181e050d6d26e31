/*
 * Turns on the map's my-location dot while hiding the built-in button that recentres on it; it
 * returns Unit because callers need only the side effect.
 */
package app.map;

import java.util.Objects;

import kotlin.Unit;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.UiSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless map setup shared as a singleton; the map rethrows a failed remote call unchecked
 * (RuntimeRemoteException).
 */
public final class CameraSetupAction extends Lambda implements Function1 {
   public static final CameraSetupAction INSTANCE = new CameraSetupAction();

   @Override
   public Object invoke(Object map) {
      GoogleMap googleMap = (GoogleMap)map;
      Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");

      // Needs location permission granted beforehand; without it the map throws SecurityException.
      googleMap.setMyLocationEnabled(true);

      UiSettings uiSettings = googleMap.getUiSettings();
      Objects.requireNonNull(uiSettings);

      uiSettings.setMyLocationButtonEnabled(false);
      return Unit.INSTANCE;
   }

   public CameraSetupAction() {
      super(1);
   }
}
