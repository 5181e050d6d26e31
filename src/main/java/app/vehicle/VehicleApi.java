/*
 * Declares a Retrofit GET that fetches one vehicle, with its id put into the path.
 */
package app.vehicle;

import app.vehicle.api.VehicleApiObject;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VehicleApi {
  @GET("v1/vehicles/{vehicle_id}")
  Call<VehicleApiObject> fetchVehicle(@Path("vehicle_id") String vehicleId);
}
