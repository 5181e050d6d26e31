package app.vehicle;

import app.vehicle.api.VehicleApiObject;

import retrofit.coroutines.Call;

import http.GET;
import http.Path2;

public interface VehicleApi {
  /**
   * Fetches one vehicle; vehicleId fills the {vehicle_id} path segment.
   */
  @GET("v1/vehicles/{vehicle_id}")
  Call<VehicleApiObject> fetchVehicle(@Path2("vehicle_id") String vehicleId);
}
