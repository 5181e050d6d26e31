package app.device3;

import app.device2.DocumentInfo;
import app.device2.TokenHolder;

import rest.Body;
import rest.PUT;
import rest.POST;
import rest.Path;

import retrofit.coroutines.Call;

/**
 * HTTP endpoints for one device. deviceId is placed into the URL path.
 */
public interface DeviceApi {
    @PUT("devices/{deviceId}")
    Call<TokenHolder> updateDevice(@Path("deviceId") String deviceId, @Body TokenHolder request);

    /**
     * Posts agreement details for the device. The response body is what the success handler reads.
     */
    @POST("devices/{deviceId}/legal_agreements")
    Call<DocumentInfo> addLegalAgreements(@Path("deviceId") String deviceId, @Body DocumentInfo request);
}
