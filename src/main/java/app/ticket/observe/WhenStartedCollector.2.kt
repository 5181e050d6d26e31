package app.ticket.observe

import kotlinx.coroutines.flow.Flow

class WhenStartedCollector<T> constructor(
    private val flow: Flow<T>,
    private val block: suspend (value: T) -> Unit
) {
    /**
     * Passes every value to block in order; returns when the flow completes.
     */
    suspend operator fun invoke() {
        flow.collect {
            block(it)
        }
    }
}
