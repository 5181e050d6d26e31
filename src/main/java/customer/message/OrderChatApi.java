package customer.message;

import retrofit.coroutines.Call;

import fw.Body;
import fw.GET;
import fw.PUT;
import fw.Path;

import xo.OrderChatRequest;
import xo.OrderChatResponse;

/**
 * HTTP endpoints for an order's chat. GET and PUT use the same path.
 */
public interface OrderChatApi {
    @GET("v1/orders/{orderId}/chat")
    Call<OrderChatResponse> getOrderChat(@Path("orderId") String str);

    /**
     * The PUT body and its response share one type.
     */
    @PUT("v1/orders/{orderId}/chat")
    Call<OrderChatRequest> updateOrderChat(@Path("orderId") String str, @Body OrderChatRequest orderChatUpdateRequest);
}
