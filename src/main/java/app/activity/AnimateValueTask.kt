package app.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine PropertyAnimator.animateValue launches: moves the property toward the animator's
 * target (see start in MaxSpeedStart.kt). The completion argument is the coroutine's own, given by
 * launch, so the constructor's one is not used.
 */
class AnimateValueTask(private val animator: PropertyAnimator, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { start(animator) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
