/*
 * Keeps the current vehicle id in a state flow backed by preferences. The constructor seeds the
 * flow from the stored "vehicle_id" value, which is read as JSON. saveVehicle writes the
 * preference first and then the flow, so collectors now and the next construction see the same id.
 */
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
  public final OwnVehicleApi ownVehicleService;
  public final MutableStateFlow<String> vehicleIdState;

  public OwnVehicleState(PreferencesStore preferencesManager, PayloadRepository payloadRepository, OwnVehicleApi ownVehicleService, ZonedDayBounds queryParamDateFormatter, AppDispatchers coroutineHelper) {
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(payloadRepository, "payloadRepository");
    Intrinsics.checkNotNullParameter(ownVehicleService, "ownVehicleService");
    Intrinsics.checkNotNullParameter(queryParamDateFormatter, "queryParamDateFormatter");
    Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
    this.preferencesManager = preferencesManager;
    this.ownVehicleService = ownVehicleService;
    // A missing key gives null, and Gson parses a null string to null, so the flow starts as null
    // when nothing was saved.
    String storedVehicleId = preferencesManager.preferences.getString("vehicle_id", null);
    Object vehicleId = preferencesManager.gson.fromJson(storedVehicleId, String.class);
    this.vehicleIdState = StateFlowKt.MutableStateFlow((String) vehicleId);
  }

  /**
   * Keeps the vehicle this device is now mounted in: its id goes to the "vehicle_id" preference
   * and to vehicleIdState; null clears both. The home plant is not kept here.
   */
  public final void saveVehicle(String vehicleId, String homePlantSiteId) {
    preferencesManager.save(app.preferences.VehicleIdPreference.INSTANCE, vehicleId);
    // A StateFlow emits only when the new value differs from the current one, so saving the same
    // id twice notifies collectors once.
    vehicleIdState.setValue(vehicleId);
  }
}
