/*
 * Copies each animated Int into both the place-order slider's seek bar progress and its
 * lastProgress field, so the two stay equal throughout the animation.
 */
package app.activity

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.create.summary.items.placeOrder.PlaceOrderSlider

// Mode 2 moves the place-order slider (mode 0, the fade, is ViewAlphaUpdateListener; mode 1, the drawer arrow, is DrawerArrowAnimatorListener)
class MultiAnimatorListener private constructor(
    private val mode: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * This is the only public constructor, and it fixes mode to 2, so the cast in the mode-2
     * branch always matches the target passed in.
     */
    constructor(target: PlaceOrderSlider) : this(2, target)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            2 -> (target as PlaceOrderSlider).run {
                this.findViewById<AppCompatSeekBar>(R.id.placeOrder).progress =
                    animator.animatedValue as Int
                lastProgress = animator.animatedValue as Int
            }
        }
    }
}
