package app.vehicle;

import app.datetime.ZonedDayBounds;
import app.payload2.PayloadRepository;
import app.preferences.PreferencesStore;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import network.AppDispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class OwnVehicleState {
  public final PreferencesStore preferencesManager;
  public final OwnVehicleService ownVehicleService;
  public final MutableStateFlow<String> vehicleIdState;

  public OwnVehicleState(PreferencesStore preferencesManager, PayloadRepository payloadRepository, OwnVehicleService ownVehicleService, ZonedDayBounds queryParamDateFormatter, AppDispatchers coroutineHelper) {
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(payloadRepository, "payloadRepository");
    Intrinsics.checkNotNullParameter(ownVehicleService, "ownVehicleService");
    Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
    Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
    this.preferencesManager = preferencesManager;
    this.ownVehicleService = ownVehicleService;
    // The flow's first value comes from the "vehicle_id" preference, read once when this object is
    // built; a missing key yields null before conversion.
    String storedVehicleId = preferencesManager.sharedPreferences.getString("vehicle_id", null);
    Object vehicleId = preferencesManager.converter.deserialize(storedVehicleId, String.class);
    // The cast assumes the converter returns a String, or null, when asked for String.class.
    this.vehicleIdState = StateFlowKt.MutableStateFlow((String) vehicleId);
  }
}
