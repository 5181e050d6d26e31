/*
 * ViewModel that gives callers ticket data and user details through TicketDataProvider. It starts
 * in a loading state. On construction it launches a flow in viewModelScope that runs
 * FetchTicketDataRun for the input's payload id, turns any thrown error into an ErrorState, and
 * stores each emission in the state flow that observePayloadResult exposes.
 */
package app.orderdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jobsite.User
import app.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.LoadingState
import network.ViewState
import order.FlowUtils
import kotlinx.coroutines.flow.catch
import network.ErrorState

internal abstract class TelnoRioViewModel(
  private val source: UserRepository,
  ticketDataSource: TicketDataSource,
  input: TelnoRioInput
) : ViewModel(), TicketDataProvider {

  private val state = MutableStateFlow<ViewState<TicketData>>(LoadingState())

  override fun isSignatureRequired(): Boolean {
    // False when there is no current user or region.
    return source.getUserLiveData().value?.region?.isStandAlone == true
  }

  override fun getDateFormatter(): User? {
    return source.getUserLiveData().value
  }

  override fun observePayloadResult(): StateFlow<ViewState<TicketData>>
    = state

  init {
    val payloadId = input.payloadId
    viewModelScope.launch {
      FlowUtils.flow<ViewState<TicketData>> { FetchTicketDataRun(ticketDataSource, payloadId)(this) }.catch { emit(ErrorState(it)) }.collect {
        state.value = it
      }
    }
  }

}
