/*
 * A CoordinatorLayout behavior that slides its child view off the bottom of the screen when
 * vertical nested scrolling builds up in one direction, and slides it back in when scrolling goes
 * the other way. Both nested-scroll callbacks feed their deltas into one running total. A hide or
 * show animation starts only when that total passes a fifth of the child's height and the footer
 * is not already in that state.
 */
package com.eltara.k.common.app.ui.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class QuickReturnFooterBehavior(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Running vertical scroll distance in the current direction; it resets to zero when the sign
     * of the incoming delta flips.
     */
    var totalDy = 0
    /**
     * A null value matches neither check, so the next threshold crossing in either direction
     * animates.
     */
    var isShown: Boolean? = true

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only react to vertical scrolling
        return axes == 2
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The full dy is counted without writing to consumed, so the scrolling target still
        // receives the whole scroll.
        slideFooter(dy, child)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Only the leftover distance is added here, such as scrolling that continues past the end
        // of the content.
        slideFooter(dyUnconsumed, child)
    }

    fun slideFooter(dy: Int, child: View) {
        if (dy > 0 && totalDy < 0 || dy < 0 && totalDy > 0) {
            totalDy = 0
        }
        totalDy += dy

        // For example, with a 100 px child, totalDy 15 plus dy 10 gives 25, which is above 20, so
        // the footer hides.
        if (totalDy > child.height * 0.2f) {
            if (isShown != false) {
                isShown = false
                child.animate().cancel()
                // Starting from zero keeps the slide-out distance fixed, even if a slide-in
                // animation was cancelled partway.
                child.translationY = 0f
                val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = lp.bottomMargin
                // Moving by the height plus the bottom margin pushes the view fully past the
                // bottom edge; it becomes INVISIBLE once the move ends.
                child.animate()
                    .translationY((child.height + bottomMargin).toFloat())
                    .setInterpolator(interpolator).setDuration(200)
                    .withEndAction { child.visibility = View.INVISIBLE }
            }
        } else if (totalDy < -child.height * 0.2f) {
            if (isShown != true) {
                isShown = true
                child.animate().cancel()
                val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = lp.bottomMargin
                // Jumping to the off-screen position first means the slide-in always covers the
                // full distance.
                child.translationY = (child.height + bottomMargin).toFloat()
                child.visibility = View.VISIBLE
                child.animate().translationY(0f)
                    .setInterpolator(interpolator).setDuration(200)
            }
        }
    }

    companion object {
        @JvmField
        val interpolator = FastOutSlowInInterpolator()
    }
}
