package app.core4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collects the upstream flow and emits each item as a Pair holding the
 * element previously emitted from the upstream and the value emitted currently.
 * In case no previous element was emitted yet, `initialValue` is used instead.
 */
internal class FlowCollectLambda<Any>(
    private val initialValue: Any,
    private val flow: Flow<Any>,
) : suspend (FlowCollector<Pair<Any, Any>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Pair<Any, Any>>) {
        val ref = Ref.ObjectRef<Any>()
        ref.element = initialValue
        flow.collect(EmitCollector(collector, ref))
    }

    class EmitCollector<Any>(private val downstream: FlowCollector<Pair<Any, Any>>, private val ref: Ref.ObjectRef<Any>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            downstream.emit(Pair(ref.element, value))
            ref.element = value
        }

    }
}
