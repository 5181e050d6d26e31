package app.activity

import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.cancelChildren
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Moves the property value towards the target value, one step per frame.
 */
suspend fun CoroutineScope.start(
    animator: PropertyAnimator) {

    // Cancel the child jobs of this scope
    coroutineContext.cancelChildren()
    // Join with an empty set of jobs
    joinAll()

    // Instantly set source
    animator.setPropertyValue(animator.getPropertyValue())

    // Store last frame time
    var lastFrameTime = System.nanoTime()

    launch {

        // If this coroutine is no longer active, run the pending action and stop
        if (!this.isActive) {
            animator.pendingAction.invoke()
            // Resetting to an empty action makes each pending action run at most once.
            animator.setPendingAction {  }
            return@launch
        }

        // If source and target are equal, animation is finished
        animator.run {
            // Checked before the first frame so a value already at the target finishes without
            // waiting.
            if (currentValue == getPropertyValue()) {
                pendingAction.invoke()
                setPendingAction {  }
                return@launch
            }
        }

        while (true) {

            // Record timestamp and wait for frame update, then return
            // the time elapsed since last frame
            val dt = lastFrameTime.let { previousFrameTime ->

                val frameNanos = awaitFrame()
                // The first frame's dt is measured from the time recorded before launch.
                lastFrameTime = frameNanos

                frameNanos - previousFrameTime

            }

            // RECALCULATE new source value depending on recorded target

            animator.run {
                val speed = abs(currentValue - getPropertyValue())
                val fraction = speed / startValue
                val acceleration = if (speed >= startValue) { endValue }
                    else { lerp(endValue, startValue, fraction, startValue) }
                // The step is capped at the remaining distance, so the value never overshoots and
                // lands exactly on currentValue, which lets the equality check below end the loop.
                // Example: dt of 16,000,000 ns at a rate of 500 per second gives 8, but with 3
                // left the step is 3.
                val speedVector = min(
                    speed, dt * 1e-9f * acceleration
                )
                if (getPropertyValue() > currentValue) {
                    setPropertyValue(getPropertyValue() - speedVector)
                } else {
                    setPropertyValue(getPropertyValue() + speedVector)
                }

            }

            // If this coroutine is no longer active, run the pending action and stop
            if (!this.isActive) {
                animator.pendingAction.invoke()
                animator.setPendingAction {  }
                return@launch
            }

            animator.run {
                if (currentValue == getPropertyValue()) {
                    pendingAction.invoke()
                    setPendingAction {  }
                    return@launch
                }
            }

        }

    }



}

/**
 * The speed between the two limits: start at fraction 1, stop at fraction 0, never below minimum
 * (so a value close to its target still arrives).
 */
internal fun lerp(start: Float, stop: Float, fraction: Float, minimum: Float): Float =
    maxOf(minimum, stop + (start - stop) * fraction)
