/*
 * Re-runs a Room query whenever any of the given tables is invalidated, and emits each result to
 * the collector, starting with one initial load. An invalidation observer sends wake-ups through a
 * channel to a loop that runs on the transaction or query executor. Each result is emitted back on
 * the caller's context, and the observer is removed once the loop ends.
 */
package app.db.flow

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun <T : Any?> createFlowCoroutine(
    collector: FlowCollector<T>,
    tableNames: Array<String>,
    inTransaction: Boolean,
    db: RoomDatabase,
    callable: Callable<T>,
) {
    // The channel is conflated, so invalidations that arrive while a query is running collapse
    // into one pending re-run.
    val channel = Channel<Unit>(Channel.CONFLATED)
    val observer = object : InvalidationTracker.Observer(tableNames) {
        override fun onInvalidated(tables: Set<String>) {
            channel.trySend(Unit)
        }
    }

    // Perform the initial load
    channel.trySend(Unit)

    val context = currentCoroutineContext()
    val dispatcher = if (inTransaction) {
        db.transactionExecutor.asCoroutineDispatcher()
    } else {
        db.queryExecutor.asCoroutineDispatcher()
    }

    withContext(dispatcher) {
        db.invalidationTracker.addObserver(observer)

        try {
            for (value: Unit in channel) {
                val result = callable.call()

                withContext(context) {
                    collector.emit(result)
                }
            }
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }
}
