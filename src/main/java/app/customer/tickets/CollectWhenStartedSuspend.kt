/*
 * Collects the flow and hands each emitted value to the suspending block.
 */
package app.customer.tickets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

private suspend fun <T> Flow<T>.CollectWhenStartedSuspend(block: suspend (T) -> Unit) {
    collect { value -> block(value) }
}
