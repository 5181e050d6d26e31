package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each value of the flow paired with the value before it (null for the first one), so a collector
 * can tell what changed.
 */
fun <T> Flow<T>.asValueFlow(): Flow<Pair<T?, T>> = flow {
    var previous: T? = null
    collect { value ->
        emit(Pair(previous, value))
        previous = value
    }
}
