/*
 * Collects the flow and hands each value, in order, to the suspending collector.
 */
package app.ticket.observe

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectWhenStartedCoroutine(
    collector: suspend (T) -> Unit
) {
    collect {
        collector(it)
    }
}
