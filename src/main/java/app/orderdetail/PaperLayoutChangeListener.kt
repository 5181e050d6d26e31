/*
 * Layout-change listener that sizes one column's RecyclerView to its content and then reports a
 * height to the fragment's presenter. It acts only while the fragment's columnStates marks this
 * position true, and flips that flag to false before doing anything else. It then sums the
 * laid-out item heights, margins and padding, or measures the RecyclerView if some items have no
 * view. If that differs from the current height, it constrains the RecyclerView to it and posts a
 * ListHeightResetRunnable. Once no column is still marked, the first recorded column height goes
 * to the presenter.
 */
package app.orderdetail

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.applyConstraints
import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment
import viewutils.measureHeight

class PaperLayoutChangeListener(
  val fragment: TelnoRioFragment,
  val position: Int,
  val recyclerView: RecyclerView,
) : View.OnLayoutChangeListener {

   override fun onLayoutChange(
    view: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    // Clearing the flag first means later layout passes, including the one caused by the new
    // constraint below, do nothing for this position.
    if (fragment.columnStates[position] == true) {
      fragment.columnStates = fragment.columnStates.plus(position to false)
      val height = (bottom - top)
      val count = recyclerView.adapter?.itemCount ?: 0
      // findViewHolderForAdapterPosition returns null for items that are not currently laid out,
      // so views can be fewer than count.
      val views = (0 until count)
        .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it)?.itemView }
      val heightOfViews = views
        .sumOf {
          it.height +
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
      var heightWithMargins = heightOfViews +
        recyclerView.paddingBottom +
        recyclerView.paddingTop

      // not every item has a view, so fall back to measuring the recycler view
      if (recyclerView.adapter == null || recyclerView.adapter?.itemCount != views.size) {
        heightWithMargins = recyclerView.measureHeight()
      }

      // For example, a laid-out height of 400 with content of 520 constrains the view to 520.
      if (heightWithMargins != height) {
        (recyclerView.parent as ConstraintLayout).applyConstraints {
          constrainHeight(recyclerView.id, heightWithMargins) // height for the paper content view
        }
        recyclerView.post(ListHeightResetRunnable(recyclerView))
      }
      // Bottom edge of the column, for example top 40 + content 520 + bottom margin 16 = 576.
      val columnHeight = (top + heightWithMargins +
        ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))

      fragment.columnHeights = fragment.columnHeights.plus(position to columnHeight)

      // once no item is still marked as expanded, pass on the first recorded column height
      if (fragment.columnStates.values.none { it } == true) {
        // Takes the first value in the map's iteration order, and sends nothing if no height has
        // been recorded.
        val latestSize = fragment.columnHeights.values.firstOrNull() ?: return
        fragment.presenter.onItemSelected(latestSize)
      }
    }
  }
}
