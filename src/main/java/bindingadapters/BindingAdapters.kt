package bindingadapters

import android.view.View

/**
 * Gives the view a fixed height in pixels.
 */
fun setViewHeight(view: View, height: Int) {
    val params = view.layoutParams ?: return
    params.height = height
    view.layoutParams = params
}
