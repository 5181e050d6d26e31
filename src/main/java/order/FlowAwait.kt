package order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * The first value the predicate accepts, or null when the flow ends first. The predicate sees every
 * value before it, so callers use it to pass loading states on while they wait.
 */
suspend fun <T> Flow<T>.await(predicate: suspend (T) -> Boolean): T? {
    return firstOrNull(predicate)
}

@JvmName("awaitOf")
suspend fun <T> await(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? {
    return flow.firstOrNull(predicate)
}
