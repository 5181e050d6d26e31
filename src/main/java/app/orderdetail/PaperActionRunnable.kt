/*
 * Runnable that performs one of two deferred UI actions, chosen by which public constructor built
 * it: code 1 gives a detail binding's root view a new LayoutTransition so its layout changes
 * animate, and code 9 runs an overlay's finish callback, clears it and hides the overlay.
 */
package app.orderdetail

import android.animation.LayoutTransition
import android.content.Context
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.NewOrderOverlayView
import app.ui.binding2.DetailBinding
import app.util2.AppLogger
import com.eltara.k.common.app.applyConstraints
import java.io.File
import java.util.regex.Pattern

class PaperActionRunnable private constructor(
  private val action: Int,
  private val target: Any
) : Runnable {

  constructor(detail: DetailBinding) : this(1, detail)


  constructor(overlay: NewOrderOverlayView) : this(9, overlay)

  override fun run() {
    when (action) {
      1 -> {
        val targ = target as DetailBinding
        targ.rootView.layoutTransition = LayoutTransition()
      }

      9 -> {
        val targ = target as NewOrderOverlayView
        targ.doOnFinish?.invoke()
        // Cleared after invoking so running this again will not fire the callback a second time.
        targ.doOnFinish = null
        targ.visibility = View.GONE
      }
    }
  }
}
