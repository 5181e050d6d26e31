/*
 * Retrofit endpoint that fetches an OrderList for a local start and end time window. Ordering and
 * a selected-users flag are sent as query parameters.
 */
package app.order2;

import retrofit2.http.GET;
import retrofit2.http.Query;

import schedule.OrderList;

public interface BulkOrderInfoApi {
    /**
     * Returns a Call, so nothing is sent until the caller executes or enqueues it; Retrofit leaves
     * a null string parameter out of the query.
     */
    @GET("v1/orders/bulk-info")
    retrofit2.Call<OrderList> fetchBulkOrderInfo(
            @Query("local_start_time") String startTime,
            @Query("local_end_time") String endTime,
            @Query("ordering") String ordering,
            @Query("filter_by_selected_users") boolean filterBySelected
    );
}
