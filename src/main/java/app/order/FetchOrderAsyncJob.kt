/*
 * Builds a flow through FlowUtils whose producer runs FetchOrderJob, then collects it; run itself
 * returns none of the emitted states.
 */
package app.order

import order.FlowUtils

class FetchOrderAsyncJob(
    private val repository: OrderRepository,
    private val orderId: String?,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        val flowBuildingJob = FlowUtils.flow({
            FetchOrderJob(orderId, repository, forceRefresh).run(this)
        })
        FlowUtils.collect(flowBuildingJob)
    }
}
