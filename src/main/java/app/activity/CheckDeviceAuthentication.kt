/*
 * Posts the device authentication result from the repository into resultLiveData, and does nothing
 * when a load is already in progress.
 */
package app.activity

import kotlinx.coroutines.awaitCancellation
import order.await
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.postErrorDefault
import network.postLoading
import network.postSuccess

suspend fun PreferencesViewModel.checkDeviceAuthentication() {
    // Returning while the state is LoadingState stops a second call from starting another
    // observation while one is still pending.
    if (resultLiveData.value is LoadingState) {
        return
    }
    val authenticationState =
        await(repository.observeDevice()) { state ->
            // Keep the live data in the loading state until a final state arrives
            if (state is LoadingState) {
                resultLiveData.postLoading()
            }
            state !is LoadingState
        }
    when (authenticationState) {
        // A null result posts nothing and suspends until the coroutine is cancelled.
        null -> awaitCancellation()

        is SuccessResult -> with(authenticationState.result) {
            resultLiveData.postSuccess(this)
        }

        is ErrorState -> with(authenticationState.error) {
            resultLiveData.postErrorDefault(this)
        }

        else -> Unit
    }
}
