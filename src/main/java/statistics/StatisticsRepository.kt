package statistics

import network.AppDispatchers
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitValue
import network.executeForResult
import network.isLoading
import network.postErrorDefault
import network.postSuccess
import network.setLoadingState
import xv.g_2

class StatisticsRepository(private val statisticsService: StatisticsService, private val coroutineHelper: AppDispatchers, liveDataFactory: StateLiveDataFactory) {

    private val statisticsCache = liveDataFactory.createMutableStateLiveData<ResponseTimeStats>()

    suspend fun fetchStatistics(useCache: Boolean): ViewState<ResponseTimeStats> {
        // If another fetch is in flight, reuse its success; on failure fall through and fetch
        // again.
        if (statisticsCache.isLoading()) {
            val viewState = statisticsCache.awaitValue()
            if (viewState is SuccessResult) {
                return viewState
            }
        }
        if (!useCache && statisticsCache.value != null && statisticsCache.value is SuccessResult) {
            return statisticsCache.value!!
        }
        // Set before the request so concurrent callers wait at the loading check instead of
        // sending a second request.
        statisticsCache.setLoadingState()
        val response = statisticsService.statistics().executeForResult(coroutineHelper)
        return if (response is SuccessResult) {
            // A missing section or average is treated as 0 seconds.
            val messageResponseTime = g_2.j(response.result.messages?.avgAnswerSpeedInSeconds?.toLong() ?: 0L)
            val orderResponseTime = g_2.j(response.result.orders?.avgWaitingTimeInSeconds?.toLong() ?: 0L)
            statisticsCache.postSuccess(ResponseTimeStats(MessageResponseTime(messageResponseTime), OrderResponseTime(orderResponseTime)))
        } else {
            statisticsCache.postErrorDefault(response.error)
        }
    }
}
