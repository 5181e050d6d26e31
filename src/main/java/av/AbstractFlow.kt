package av

import bv.y_2
import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<T : Any?> : Flow<T> {
     final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = y_2(collector, coroutineContext)
        try {
            // runs the flow's block against the safe collector
            (this as o0_2<T>).q(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled.
            safeCollector.u()
        }
    }
}
