package av

import bv.a_2
import kotlin.jvm.internal.Ref

internal class b0_2(val q: suspend (Any?) -> Boolean, val r: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (q(value)) {
            r.element = value
            // Throwing stops upstream after the first match; the value stays in r.
            throw a_2(this)
        }
    }
}
