/*
 * Fetches response-time statistics and caches them in a state LiveData, reusing an in-flight or
 * successful result unless forced. A successful response becomes two Durations posted as success;
 * any other response is posted as an error.
 */
package statistics

import network.AppDispatchers
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitValue
import com.eltara.k.common.app.api.executeForResult
import network.isLoading
import network.postErrorDefault
import network.postSuccess
import network.setLoading
import org.threeten.bp.Duration

class StatisticsRepository(private val statisticsService: StatisticsService, private val coroutineHelper: AppDispatchers, liveDataFactory: StateLiveDataFactory) {

    @JvmField val statisticsCache = liveDataFactory.createMutableStateLiveData<ResponseTimeStats>()

    suspend fun fetchStatistics(force: Boolean): ViewState<ResponseTimeStats> {
        // A request already loading is awaited; if it ends in success that result is returned,
        // otherwise the checks below fall through and a new request starts.
        if (statisticsCache.isLoading()) {
            val viewState = statisticsCache.awaitValue()
            if (viewState is SuccessResult) {
                return viewState
            }
        }
        if (!force && statisticsCache.value != null && statisticsCache.value is SuccessResult) {
            return statisticsCache.value!!
        }
        statisticsCache.setLoading()
        val response = statisticsService.statistics().executeForResult(coroutineHelper)
        return if (response is SuccessResult) {
            // Missing sections or fields count as zero seconds, so a null messages section gives
            // Duration.ZERO.
            val messageResponseTime = Duration.ofSeconds(response.result.messages?.avgAnswerSpeedInSeconds?.toLong() ?: 0L)
            val orderResponseTime = Duration.ofSeconds(response.result.orders?.avgWaitingTimeInSeconds?.toLong() ?: 0L)
            statisticsCache.postSuccess(ResponseTimeStats(MessageResponseTime(messageResponseTime), OrderResponseTime(orderResponseTime)))
        } else {
            statisticsCache.postErrorDefault(response.error)
        }
    }
}
