package statistics;

import retrofit2.Call;
import retrofit2.http.GET;

import statistics2.CustomerStatistics;

public interface StatisticsService {
    /**
     * Fetches the customer's average response times: answer speed of messages and waiting time of
     * orders.
     */
    @GET("v1/statistics")
    Call<CustomerStatistics> statistics();
}
