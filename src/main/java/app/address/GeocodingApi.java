/*
 * Retrofit endpoints for geocoding either by coordinates or by address text. Each method returns
 * an unexecuted Call and takes the API key with every request.
 */
package app.address;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeocodingApi {
    @GET("geocode/json")
    Call<GeocodeResponse> geocodeByLatLng(@Query("latlng") String latLng, @Query("key") String apiKey);

    @GET("geocode/json")
    Call<GeocodeResponse> geocodeByAddress(@Query("address") String address, @Query("key") String apiKey);
}
