/*
 * Passes each flow value to block through CollectWhenStartedCollector2 and suspends until the flow
 * completes.
 */
package signin.coroutines2

import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.collectWhenStarted2(noinline block: suspend (T) -> Unit) {
  collect(CollectWhenStartedCollector2(block))
}
