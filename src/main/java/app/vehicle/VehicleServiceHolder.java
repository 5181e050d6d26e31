package app.vehicle;

import coroutines.DispatcherHolder;
import network.AppDispatchers;
import runtime.Intrinsics;

/**
 * Holds the vehicle API; the dispatcher helper is null-checked but not kept.
 */
public final class VehicleServiceHolder {
  public final VehicleApi vehicleService;

  public VehicleServiceHolder(VehicleApi vehicleService, AppDispatchers coroutineHelper) {
    Intrinsics.checkNotNullParameter(vehicleService, "vehicleService");
    Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
    this.vehicleService = vehicleService;
    Object dispatcher = DispatcherHolder.DISPATCHER;
  }
}
