/*
 * Loads invited customers for the collector, serving the repository's cached list unless
 * forceRefresh is set. On a cache miss it emits loading, calls the service, maps each returned
 * device to the app type, stores the mapped list in the cache and emits the mapped state.
 */
package app.customer

import app.customer2.CustomerDevice
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import app.customer.util.mapToApp
import com.eltara.k.common.app.api.executeForResult

class InvitedCustomersFetchCoroutine(
    private val forceRefresh: Boolean,
    private val repository: CustomerInviteRepository
) {
    suspend fun run(
        collector: FlowCollector<ViewState<List<CustomerDevice>?>>
    ) {
        // Serve the cached list unless a refresh is forced
        val cachedValue = if (!forceRefresh) repository.invitedCustomers.value else null
        // An empty cached list is non-null and is still served; only a null cache causes a fetch.
        if (cachedValue != null) {
            collector.emit(SuccessResult(cachedValue))
            return
        }

        collector.emit(LoadingState<List<CustomerDevice>?>())

        val result =
            repository.customerInviteService.getInvitedCustomers()
                .executeForResult(repository.coroutineHelper)

        val apiData = when (result) {
            is SuccessResult -> {
                // mapNotNull drops null device entries, so 3 entries with one null give a list of
                // 2.
                SuccessResult(result.result.devices.mapNotNull { it?.mapToApp() })
            }
            is ErrorState -> {
                ErrorState(result.error, result.value?.devices?.mapNotNull { it?.mapToApp() })
            }
            is LoadingState -> {
                LoadingState(result.value?.devices?.mapNotNull { it?.mapToApp() }, result.error)
            }
        }

        // The cache takes the mapped value of any outcome, so a failed fetch with no partial value
        // sets it to null and the next call fetches again.
        apiData.value.also { success ->
            val flow = repository.invitedCustomers
            val old = flow.value

            flow.value = success
        }

        collector.emit(apiData)
    }
}
