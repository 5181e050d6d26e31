/*
 * Resets the list's height to follow its constraints. Its parent must be a ConstraintLayout, or
 * the cast throws.
 */
package app.orderdetail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.applyConstraints

/**
 * (Taken out of the merged PaperActionRunnable, where it was code 0.)
 */
class ListHeightResetRunnable(private val target: RecyclerView) : Runnable {

  override fun run() {
        val targ = target as RecyclerView
        (targ.parent as ConstraintLayout).applyConstraints {
          // MATCH_CONSTRAINT takes the height from the vertical constraints, not from the content.
          constrainHeight(targ.id, ConstraintSet.MATCH_CONSTRAINT)
        }
  }
}
