/*
 * Retrofit service declaring the device-verification and token-exchange POST calls, each path
 * resolved against the client's base URL. A returned Call sends nothing until it is executed or
 * enqueued.
 */
package app.auth;

import auth.api.AuthLoginResponseV1ApiObject;
import auth.api.AuthTokenExchangeRequestV1ApiObject;
import auth.api.AuthVerifyDeviceIntentRequestV1ApiObject;
import auth.api.AuthVerifyDeviceRequestV1ApiObject;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthApi {
   @POST("v1/auth/verify-device-intent")
   Call<Unit> verifyDeviceIntent(@Body AuthVerifyDeviceIntentRequestV1ApiObject request);

   @POST("v1/auth/verify-device")
   Call<AuthLoginResponseV1ApiObject> verifyDevice(@Body AuthVerifyDeviceRequestV1ApiObject request);

   /**
    * The token goes in the x-auth-token header, apart from the JSON body; Retrofit leaves the
    * header out when the value is null.
    */
   @POST("v1/auth/token-exchange")
   Call<AuthLoginResponseV1ApiObject> exchangeToken(@Header("x-auth-token") String authToken, @Body AuthTokenExchangeRequestV1ApiObject request);
}
