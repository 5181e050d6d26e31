@file:JvmName("StringUtils")

package viewutils

import android.view.View

/**
 * Height the view wants (wrap content) when laid out at the given width. With bit 1 of mask set
 * the width is left out and the view's own width (or, before it has one, its parent's) is used
 * instead, so `measureHeight(view, 0, 1)` measures at the width the view is shown with.
 */
fun measureHeight(view: View, width: Int, mask: Int): Int {
    val targetWidth = if (mask and 1 != 0) {
        view.width.takeIf { it > 0 } ?: (view.parent as? View)?.width ?: 0
    } else {
        width
    }
    val widthSpec = if (targetWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return view.measuredHeight
}

/**
 * The same measure, used for the target height of an expanding row.
 */
fun measureTargetHeight(view: View, width: Int, mask: Int): Int = measureHeight(view, width, mask)

/**
 * Wrap-content height of the view at its current width.
 */
fun View.measureHeight(): Int = measureHeight(this, 0, 1)

/**
 * Wrap-content height of the view laid out at exactly this width (the selection screen's chips
 * are measured at the width of one grid column).
 */
fun measureHeight(view: View, width: Int): Int? = measureHeight(view, width, 0)
