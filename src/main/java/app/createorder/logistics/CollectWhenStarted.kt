/*
 * Runs block on each value in order and suspends until the flow completes.
 */
package app.createorder.logistics

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectWhenStarted(block: suspend (T) -> Unit) {
    collect {
        block(it)
    }
}
