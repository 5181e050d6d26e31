/*
 * Collects every value of this flow and passes each one to block, in order.
 */
package app.ticket.observe

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectWhenStarted(
    block: suspend (T) -> Unit
) {
    this.collect {
        block(it)
    }
}
