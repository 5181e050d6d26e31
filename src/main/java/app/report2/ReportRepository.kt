/*
 * Requests shareable access to a rendered report and hands it back either from a suspend call or
 * through a state LiveData. The suspend path copies the ids and format into a form, wraps that
 * form in the request object, sends it through the service and wraps the awaited reply in
 * ReportAccess. The LiveData path posts loading and returns right away, then runs the suspend path
 * on the main scope and posts either the result or the error.
 */
package app.report2

import androidx.lifecycle.LiveData
import app.cart.PayloadReportForm
import app.cart.PayloadReportResponse
import app.cart.ReportFormat
import app.model3.ReportAccess
import app.util2.AppLogger
import kotlinx.coroutines.launch
import network.AppDispatchers as CoroutineHelper
import network.StateLiveDataFactory
import network.ViewState
import network.postErrorDefault
import network.postLoading
import network.postSuccess
import retrofit.coroutines.await

class ReportRepository(
    private val reportService: ReportApi,
    private val coroutineHelper: CoroutineHelper,
    private val liveDataFactory: StateLiveDataFactory
) {
    /**
     * Each id is copied into the form exactly as given, nulls included, and the format defaults to
     * PDF; the request is awaited on the default context, and any failure there propagates to the
     * caller.
     */
    suspend fun fetchShareableLink(
        payload_id: String? = null,
        order_item_id: String? = null,
        order_id: String? = null,
        order_ids: List<String>? = null,
        render_format: ReportFormat = ReportFormat.PDF
    ): ReportAccess {
        return ReportAccess(
            reportService.reportAccess(
                PayloadReportResponse().apply {
                    this.payload_report_form = PayloadReportForm().apply {
                        this.payload_id = payload_id
                        this.order_item_id = order_item_id
                        this.order_id = order_id
                        this.order_ids = order_ids
                        this.render_format = render_format
                    }
                }
            ).await(coroutineHelper.defaultContext)
        )
    }

    /**
     * Callers get the LiveData already in the loading state, before the request finishes; later it
     * holds exactly one success or error.
     */
    fun fetchShareableLinkAsync(
        payloadId: String? = null,
        orderItemId: String? = null,
        orderId: String? = null,
        orderIds: List<String>? = null,
        renderFormat: ReportFormat = ReportFormat.PDF
    ): LiveData<ViewState<ReportAccess>> {
        val result = liveDataFactory.createMutableStateLiveData<ReportAccess>()
        result.postLoading()
        coroutineHelper.mainScope.launch {
            try {
                result.postSuccess(
                    fetchShareableLink(
                        payloadId, orderItemId,
                        orderId, orderIds, renderFormat
                    )
                )
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("BUSINESS", e)
                result.postErrorDefault(e)
            }
        }
        return result
    }

}
