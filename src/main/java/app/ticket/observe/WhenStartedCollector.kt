/*
 * Turns a suspending block into a Flow collector. emit passes each value straight to block. invoke
 * collects the stored flow, which is empty unless set by the secondary constructor, into the same
 * block.
 */
package app.ticket.observe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

class WhenStartedCollector(
    private val block: suspend(Any?) -> Unit
): FlowCollector<Any?> {
    private var flow: Flow<Any?> = emptyFlow()

    constructor(
        flow: Flow<Any?>,
        block: suspend (value: Any?) -> Unit
    ) : this(block) {
        this.flow = flow
    }

    override suspend fun emit(value: Any?) = block.invoke(value)

    suspend operator fun invoke() {
        flow.collect {
            block(it)
        }
    }
}
