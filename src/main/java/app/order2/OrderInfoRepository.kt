/*
 * Fetches order info for one job site between start and end, runs the API call on the default
 * dispatcher context, and maps the response to a set of OrderInfo. An error whose parsed code is
 * MISSING_SELECTED_SITES becomes an empty success, and any other error is passed on with its
 * original cause.
 */
package app.order2

import app.bulkorder.error.BulkOrderLoadingErrorCode
import app.bulkorder.error.ErrorResponseParser
import app.order4.OrderInfo
import com.eltara.k.common.app.api.executeForResult
import network.AppDispatchers
import network.ErrorState
import network.SuccessResult
import network.ViewState

class OrderInfoRepository(
    private val orderInfoService: BulkOrderInfoApi,
    private val coroutineHelper: AppDispatchers,
    private val apiErrorHelper: ErrorResponseParser
) {

    suspend fun fetchOrderInfo(
        jobSiteId: String,
        start: String,
        end: String,
        ignore204ErrorResponse: Boolean,
    ): ViewState<Set<OrderInfo>> {
        return when (
            val result = orderInfoService.fetchBulkOrderInfo(
                jobSiteId,
                start,
                end,
                ignore204ErrorResponse
            ).executeForResult(coroutineHelper.defaultContext)
        ) {
            is ErrorState -> {
                val error =
                    apiErrorHelper.parseBulkOrderError(result.error)
                // If the error cannot be parsed, the code is null, so it stays an error.
                if (error?.getCode() == BulkOrderLoadingErrorCode.MISSING_SELECTED_SITES) {
                    SuccessResult(emptySet())
                } else {
                    ErrorState<Set<OrderInfo>>(result.error)
                }
            }
            else -> {
                // A missing body or a missing orders list both give an empty set. toSet drops
                // entries that compare equal, so two orders that compare equal are kept once.
                val jobOrder = result.value?.orders
                val transformedData =
                    result.value?.let {
                        jobOrder?.map { tItem ->
                            OrderInfo(
                                tItem.id,
                                tItem.local_start_time
                            )
                        }?.toSet()
                            ?: emptySet()
                    } ?: emptySet()
                SuccessResult(transformedData)
            }
        }
    }
}
