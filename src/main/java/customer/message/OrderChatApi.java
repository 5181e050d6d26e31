/*
 * Retrofit endpoints for an order's chat, both addressed by the order id in the path. The GET
 * returns the chat, and the PUT sends an update body and returns the response body.
 */
package customer.message;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.orders.api.OrderChatRequest;
import xo.OrderChatResponse;

public interface OrderChatApi {
    @GET("v1/orders/{orderId}/chat")
    Call<OrderChatResponse> getOrderChat(@Path("orderId") String str);

    @PUT("v1/orders/{orderId}/chat")
    Call<OrderChatRequest> updateOrderChat(@Path("orderId") String str, @Body OrderChatRequest orderChatUpdateRequest);
}
