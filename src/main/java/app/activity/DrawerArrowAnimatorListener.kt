package app.activity

import android.animation.ValueAnimator
import com.eltara.k.customer.app.navigation.NavigationBaseActivity

/**
 * Drives the drawer arrow of the menu between the drawer icon (0) and the back arrow (1). (Taken
 * out of the shared MultiAnimatorListener, where it was mode 1.)
 */
class DrawerArrowAnimatorListener(private val target: NavigationBaseActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
            // Modes 0 and 1 need an animator producing Float values; an Int animator would throw
            // here.
            (target as NavigationBaseActivity).drawerArrowDrawable.progress =
                animator.animatedValue as Float
    }
}
