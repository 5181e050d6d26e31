package app.activity

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.eltara.k.customer.R
import com.eltara.k.customer.app.navigation.NavigationBaseActivity
import com.eltara.k.customer.orders.create.summary.items.placeOrder.PlaceOrderSlider

// Mode 0 fades a view, mode 1 drives the drawer arrow, mode 2 moves the place-order slider
class MultiAnimatorListener private constructor(
    private val mode: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Each public constructor fixes the mode to match its target type, so the casts in
     * onAnimationUpdate always agree with the target.
     */
    constructor(target: View) : this(0, target)
    constructor(target: NavigationBaseActivity) : this(1, target)
    constructor(target: PlaceOrderSlider) : this(2, target)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            // Modes 0 and 1 need an animator producing Float values; an Int animator would throw
            // here.
            0 -> (target as View).apply { alpha = animator.animatedValue as Float }
            1 -> (target as NavigationBaseActivity).drawerArrowDrawable.progress =
                animator.animatedValue as Float
            2 -> (target as PlaceOrderSlider).run {
                // Mode 2 needs Int values; lastProgress is kept equal to the seek bar's progress.
                this.findViewById<AppCompatSeekBar>(R.id.placeOrder).progress =
                    animator.animatedValue as Int
                lastProgress = animator.animatedValue as Int
            }
        }
    }
}
