/*
 * Retrofit interface for user endpoints, with paths relative to the client's base URL. Each method
 * returns an unexecuted Call that the caller runs with execute or enqueue. updateUserPreferences
 * fills {userId} into the path and sends the preferences as the request body.
 */
package app.user;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import api.dto.ForemenResponse;
import api.dto.MobileCheckinRequestApiObject;
import api.dto.UserPreferences;

import app.device2.DeviceAuthentication;

import retrofit2.Call;

public interface UserApi {

    @PATCH("v1/users/{userId}/preferences")
    Call<UserPreferences> updateUserPreferences(@Path("userId") String userId, @Body UserPreferences userPreferences);

    @GET("v1/users/foremen")
    Call<ForemenResponse> getForemen();

    @POST("v1/users/profile/mobile-check-in")
    Call<DeviceAuthentication> checkInMobile(@Body MobileCheckinRequestApiObject deviceAuthenticationRequest);
}
