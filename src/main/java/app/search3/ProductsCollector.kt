package app.search3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The mix chooser's products collection, started by launchWhenStarted: collects [flow] and hands
 * each state to [collector] (a CollectProductsContinuation). The completion argument of the
 * coroutine-body shape is not used.
 */
class ProductsCollector(
    private val flow: Flow<Any?>,
    private val collector: Function2<Any?, Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        CollectWhenStartedCoroutine(flow as Flow<Any>, collector as suspend (Any?) -> Unit).invoke()
    }
}
