package app.comments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The comments presenter's zoom-level collection, started by launchWhenStarted: collects the
 * tickets model's zoom level (the pager's scroll position) and hands each value to [collector]
 * (a ScrollAlphaCollector), one after the other. The completion argument is not used.
 */
class ZoomCollector(
    private val flow: Flow<Float?>,
    private val collector: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val block = collector as suspend (Float?) -> Unit
        flow.collect { block(it) }
    }
}
