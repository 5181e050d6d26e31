/*
 * Collection wraps the caller's collector in a SafeCollector bound to the current coroutine
 * context before the subclass, cast to o0_2, receives it.
 */
package av

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<T : Any?> : Flow<T> {
     final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // runs the flow's block against the safe collector
            (this as o0_2<T>).q(safeCollector)
        } finally {
            // Runs in finally, so it happens even when collection throws or is cancelled.
            safeCollector.u()
        }
    }
}
