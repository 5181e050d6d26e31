/*
 * Sets a view's height from each Int value of the animator; once the view leaves the window, it
 * cancels the animator and sets the height to value.
 */
package app.activity

import android.animation.ValueAnimator
import android.view.View

class ExpandAnimatorListener(private val view: View, private val value: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.apply {
            if (isAttachedToWindow) {
                ViewAnimations.setViewHeight(this, animator.animatedValue as Int)
            } else {
                animator.cancel()
                ViewAnimations.setViewHeight(this, value)
            }
        }
    }
}
