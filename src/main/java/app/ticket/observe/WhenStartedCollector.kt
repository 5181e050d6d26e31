package app.ticket.observe

import kotlinx.coroutines.flow.FlowCollector

class WhenStartedCollector(
    private val block: suspend(Any?) -> Unit
): FlowCollector<Any?> {
    /**
     * The next upstream value waits until block returns.
     */
    override suspend fun emit(value: Any?) = block.invoke(value)
}
