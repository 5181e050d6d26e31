/*
 * Collects the flow, handing each value straight to block through WhenStartedCollector.
 */
package app.ticket.observe

import kotlinx.coroutines.flow.Flow

suspend fun collectWhenStarted(
    flow: Flow<Any?>,
    block: suspend(Any?) -> Unit
) = flow.collect(WhenStartedCollector(block))
