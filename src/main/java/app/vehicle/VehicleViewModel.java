package app.vehicle;

import androidx.lifecycle.MutableLiveData;

import app.vehicle2.Vehicle;

import java.util.Map;

import network.AppDispatchers;
import network.StateLiveDataFactory;
import network.ViewState;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleViewModel {
  public final VehicleApi vehicleService;
  public final AppDispatchers coroutineHelper;
  public final StateLiveDataFactory liveDataFactory;
  public final MutableLiveData<Map<String, ViewState<Vehicle>>> vehicleStates;

  public VehicleViewModel(VehicleApi vehicleService, AppDispatchers coroutineHelper, StateLiveDataFactory liveDataFactory) {
    Intrinsics.checkNotNullParameter(vehicleService, "vehicleService");
    Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
    Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
    this.vehicleService = vehicleService;
    this.coroutineHelper = coroutineHelper;
    this.liveDataFactory = liveDataFactory;
    liveDataFactory.createMutableStateLiveData();
    // Only this map is kept: each String key maps to a ViewState holding a Vehicle.
    this.vehicleStates = liveDataFactory.createStateMapLiveData();
    liveDataFactory.createStateMapLiveData();
  }

  /**
   * Stores the vehicle as a loaded success under its id, as a fetch of it would.
   */
  public final void save(Vehicle vehicle) {
    Intrinsics.checkNotNullParameter(vehicle, "vehicle");
    network.LiveDataResultKt.putSuccessForKey(vehicleStates, vehicle.id, vehicle);
  }
}
