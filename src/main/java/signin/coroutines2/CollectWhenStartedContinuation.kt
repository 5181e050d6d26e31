/*
 * Passes each flow value to block in order and suspends until the flow completes; no lifecycle
 * state is checked here.
 */
package signin.coroutines2

import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.collectWhenStarted(noinline block: suspend (T) -> Unit) {
  collect(CollectWhenStartedCollector(block))
}
