/*
 * Retrofit declarations for the order endpoints: bulk listing, single fetch, payloads of an order,
 * role-scoped PATCH actions, creation and full replacement. Each method returns an unexecuted Call
 * that the caller still has to execute or enqueue.
 */
package app.order;

import app.order.api.OrderApiObject;
import app.order.api.OrderDataBundle;
import app.order.api.OrderUpdateApiObject;
import app.order.api.OrderUpdateResponseApiObject;
import app.cart.PayloadList;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {
    /**
     * from_order and to_order each pair an id with a local start time to mark page boundaries;
     * Retrofit leaves out any query parameter passed as null, so null cursors or a null limit
     * vanish from the URL, while the four boolean flags are always sent.
     */
    @GET("v1/orders/bulk")
    Call<OrderDataBundle> getBulkOrders(@Query("local_start_time") String localStartTime, @Query("local_end_time") String localEndTime, @Query("from_order[id]") String fromOrderId, @Query("from_order[local_start_time]") String fromOrderLocalStartTime, @Query("to_order[id]") String toOrderId, @Query("to_order[local_start_time]") String toOrderLocalStartTime, @Query("ordering") String ordering, @Query("limit") Integer limit, @Query("include_payload") boolean includePayload, @Query("include_signature") boolean includeSignature, @Query("is_payload_v1") boolean isPayloadV1, @Query("filter_by_selected_users") boolean filterBySelectedUsers);

    @GET("v1/orders/{orderId}")
    Call<OrderApiObject> getOrder(@Path("orderId") String orderId);

    @GET("v1/payloads")
    Call<PayloadList> getPayloads(@Query("order_id") String orderId, @Query("include_user") boolean includeUser);

    @PATCH("v1/orders/{orderId}/{role}")
    Call<OrderApiObject> submitOrderAction(@Path("orderId") String orderId, @Path("role") String role, @Body OrderUpdateApiObject orderUpdateApiObject);

    /**
     * Same PATCH endpoint as submitOrderAction; only the type the response body is converted into
     * differs.
     */
    @PATCH("v1/orders/{orderId}/{role}")
    Call<OrderUpdateResponseApiObject> submitOrderActionDetailed(@Path("orderId") String orderId, @Path("role") String role, @Body OrderUpdateApiObject orderUpdateApiObject);

    @POST("v1/orders")
    Call<OrderApiObject> placeOrder(@Body OrderApiObject orderApiObject);

    @PUT("v1/orders/{orderId}")
    Call<OrderApiObject> updateOrder(@Path("orderId") String orderId, @Body OrderApiObject orderApiObject);
}
