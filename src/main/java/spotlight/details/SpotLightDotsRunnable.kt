/*
 * Chains the page dots of a ConstraintLayout into one row and then marks the start page. It runs
 * as a Runnable or as a Kotlin function, and both paths do the same work.
 */
package spotlight.details

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.eltara.k.customer.R
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity

/**
 * Lays the page dots out in a row once the dots layout has its new children, and puts the
 * selected-dot marker on the start page.
 */
class SpotLightDotsRunnable(
    private val dotsLayout: ConstraintLayout,
    private val activity: SpotLightDetailsActivity,
    private val startPosition: Int
) : Runnable, () -> Unit {

    override fun run() {
        // The selected-dot marker is a child of the same layout, so it is filtered out and is not
        // chained into the row.
        val dots = dotsLayout.children.filter { it.id != R.id.selectedDot }.toList()
        if (dots.isEmpty()) {
            return
        }
        // The gap between dots is half the dot size, so a 16 px dot gives an 8 px start margin.
        val gap = dotsLayout.resources.getDimensionPixelOffset(R.dimen.spotlightDetailsDotSize) / 2
        val constraints = ConstraintSet()
        // Cloning keeps every constraint the layout already has, so applyTo changes only the
        // connections made below.
        constraints.clone(dotsLayout)
        dots.forEachIndexed { index, dot ->
            constraints.connect(dot.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            if (index == 0) {
                constraints.connect(dot.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            } else {
                constraints.connect(dot.id, ConstraintSet.START, dots[index - 1].id, ConstraintSet.END, gap)
            }
        }
        constraints.applyTo(dotsLayout)
        // This runs after applyTo, so the start dot is selected only once the row is in place.
        activity.selectDot(startPosition)
    }

    override fun invoke() {
        run()
    }
}
