package app.payloads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects every value emitted by [flow] and passes it to [onValueChange].
 * A new emission does not interrupt an in-flight [onValueChange] invocation.
 */
class CollectWhenStartedCoroutine(
    private val flow: Flow<Any?>,
    private val onValueChange: suspend (Any?) -> Unit,
) {
    /**
     * Suspends until the flow completes or the caller is cancelled. Each value is handled before
     * the next is collected.
     */
    suspend fun run() {
        flow.collect(WhenStartedCollector(onValueChange))
    }

    /**
     * Emits every value to [onValueChange].
     */
    private class WhenStartedCollector(
        private val onValueChange: suspend (Any?) -> Unit,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            onValueChange(value)
        }
    }
}
