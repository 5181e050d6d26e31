/*
 * Holds the vehicle Retrofit API after checking that it and the dispatcher helper are non-null;
 * the helper itself is not kept.
 */
package app.vehicle;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import network.AppDispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleServiceHolder {
  public final VehicleApi vehicleService;

  public VehicleServiceHolder(VehicleApi vehicleService, AppDispatchers coroutineHelper) {
    Intrinsics.checkNotNullParameter(vehicleService, "vehicleService");
    Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
    this.vehicleService = vehicleService;
    Object dispatcher = MainDispatcherLoader.dispatcher;
  }
}
