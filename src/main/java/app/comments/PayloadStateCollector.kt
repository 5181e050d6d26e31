package app.comments

import app.model3.Payload
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * The comments presenter's payload collection, started by launchWhenStarted: collects the model's
 * payload state and hands each value to [renderer] (a PayloadRenderer), one after the other. The
 * completion argument of the coroutine-body shape is not used.
 */
class PayloadStateCollector(
    private val flow: Flow<Payload?>,
    private val renderer: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        val block = renderer as suspend (Payload?) -> Unit
        flow.collect { block(it) }
    }
}
