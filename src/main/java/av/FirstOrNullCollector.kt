/*
 * Stores the first element that satisfies q into r; rejected elements are ignored.
 */
package av

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class b0_2(val q: suspend (Any?) -> Boolean, val r: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (q(value)) {
            r.element = value
            // Passing itself as owner lets the caller tell this abort apart from others.
            throw AbortFlowException(this)
        }
    }
}
