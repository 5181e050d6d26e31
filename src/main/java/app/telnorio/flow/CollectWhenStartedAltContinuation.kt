package app.telnorio.flow

import kotlinx.coroutines.flow.Flow

/** Collects [flow] and passes each emitted value to [block]. */
internal suspend fun <T> collectWhenStartedAltContinuation(flow: Flow<T>, block: suspend (T) -> Unit) {
    // Suspends until the flow completes, calling block once per value in order.
    flow.collect { block(it) }
}
