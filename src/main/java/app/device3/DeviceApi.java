/*
 * Declares Retrofit endpoints for one device, addressed by its id in the path. One call updates
 * the device with a TokenHolder body, and the other posts accepted legal agreements as a
 * DocumentInfo.
 */
package app.device3;

import app.device2.DocumentInfo;
import app.device2.TokenHolder;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;

public interface DeviceApi {
    @PUT("devices/{deviceId}")
    Call<TokenHolder> updateDevice(@Path("deviceId") String deviceId, @Body TokenHolder request);

    @POST("devices/{deviceId}/legal_agreements")
    Call<DocumentInfo> addLegalAgreements(@Path("deviceId") String deviceId, @Body DocumentInfo request);
}
