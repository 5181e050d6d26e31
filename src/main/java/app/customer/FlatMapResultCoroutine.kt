/*
 * Turns one ViewState of invited customers into the stream a collector receives. A success becomes
 * the repository's invitedCustomers state flow, wrapped as SuccessResult and started with the
 * rebuilt success. An error or loading state becomes a one-item flow of a rebuilt copy.
 */
package app.customer

import app.customer2.CustomerDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.startWithValue

class FlatMapResultCoroutine(
    private val useCase: GetInvitedCustomersUseCase
) {
    suspend fun run(
        collector: FlowCollector<ViewState<List<CustomerDevice>?>>,
        result: ViewState<List<CustomerDevice>?>
    ) {
        // Each branch of the when assigns this val exactly once; with no else branch, the three
        // cases must cover every ViewState.
        val state: ViewState<List<CustomerDevice>?>
        val flow = when (result) {
            is SuccessResult -> {
                state = SuccessResult(result.result)
                // Keep observing the cached list after the first result
                InvitedCustomersFlow(useCase.customerInviteRepository.invitedCustomers.asStateFlow())
                    .startWithValue(state)
            }
            is ErrorState -> {
                state = ErrorState(result.error)
                flowOf(state)
            }
            is LoadingState -> {
                state = LoadingState()
                flowOf(state)
            }
        }

        // For a success this call suspends for as long as the state flow is collected, since a
        // state flow never completes, so run returns only on cancellation.
        collector.emitAll(flow)
    }
}
