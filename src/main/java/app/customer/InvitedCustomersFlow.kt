/*
 * Wraps every list from upstream, null included, in a SuccessResult and re-emits it in order,
 * ending only when upstream ends.
 */
package app.customer

import app.customer2.CustomerDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.SuccessResult

class InvitedCustomersFlow(private val upstream: Flow<List<CustomerDevice>?>) :
    Flow<SuccessResult<List<CustomerDevice>?>> {
    override suspend fun collect(
        collector: FlowCollector<SuccessResult<List<CustomerDevice>?>>
    ) {
        upstream.collect {
            collector.emit(SuccessResult(it))
        }
    }
}
