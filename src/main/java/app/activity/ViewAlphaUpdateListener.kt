package app.activity

import android.animation.ValueAnimator
import android.view.View

/**
 * Fades a view: each animation frame sets its alpha. (Taken out of the shared
 * MultiAnimatorListener, where it was mode 0.)
 */
class ViewAlphaUpdateListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Needs an animator producing Float values; an Int animator would throw here.
        (target as View).apply { alpha = animator.animatedValue as Float }
    }
}
