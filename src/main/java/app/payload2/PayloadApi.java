/*
 * Retrofit endpoints for reading one payload by id and for posting an update to it under a role
 * path segment.
 */
package app.payload2;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.cart.PayloadApiObject;
import app.cart.PayloadUpdate;

public interface PayloadApi {
    /**
     * The two booleans are sent as the include_user and include_batch_results query parameters.
     */
    @retrofit2.http.GET("v1/payloads/{payloadId}/")
    retrofit2.Call<PayloadApiObject> fetchPayload(@Path("payloadId") String payloadId,
                                          @Query("include_user") boolean includeUser,
                                          @Query("include_batch_results") boolean includeBatchResults);

    /**
     * Both the payload id and the role are path segments; the update is sent as the request body.
     */
    @POST("v1/payloads/{payloadId}/{role}")
    retrofit2.Call<PayloadApiObject> postPayloadRole(@Path("payloadId") String payloadId,
                                             @Path("role") String role,
                                             @retrofit2.http.Body PayloadUpdate payloadUpdate);
}
