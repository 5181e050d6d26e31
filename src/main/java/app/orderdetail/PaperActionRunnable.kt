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
import app.share.ShareQrCodePresenter
import app.ui.binding2.DetailBinding
import app.util2.AppLogger
import com.eltara.k.common.app.applyConstraints
import com.eltara.k.common.share.ShareQrCodeFragment
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.k.customer.orders.create.api.SearchFragment
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment
import java.io.File
import java.util.regex.Pattern

/**
 * A single Runnable that branches on a code chosen by the constructor. Each branch casts the
 * target to the type that constructor took, so codes and constructors must stay paired.
 */
class PaperActionRunnable private constructor(
  private val action: Int,
  private val target: Any
) : Runnable {

  constructor(recyclerView: RecyclerView) : this(0, recyclerView)

  constructor(detail: DetailBinding) : this(1, detail)

  constructor(fragment: ShareQrCodeFragment) : this(2, fragment)

  constructor(fragment: SignInPhoneNumberFragment) : this(3, fragment)

  constructor(fragment: SignInTokenFragment) : this(4, fragment)


  constructor(fragment: OrderMessagesFragment) : this(6, fragment)

  constructor(fragment: SearchFragment<*, *>) : this(7, fragment)

  constructor(fragment: JobSiteChooserFragment) : this(8, fragment)

  constructor(overlay: NewOrderOverlayView) : this(9, overlay)

  override fun run() {
    // The primary constructor is private, so only codes 0 to 9 can occur.
    when (action) {
      // This undoes the fixed height that PaperLayoutChangeListener sets, so the constraints size
      // the list again.
      0 -> {
        val targ = target as RecyclerView
        (targ.parent as ConstraintLayout).applyConstraints {
          constrainHeight(targ.id, ConstraintSet.MATCH_CONSTRAINT)
        }
      }
      1 -> {
        val targ = target as DetailBinding
        targ.root.layoutTransition = LayoutTransition()
      }
      2 -> {
        val targ = target as ShareQrCodeFragment
        (targ.presenter as ShareQrCodePresenter).waitForLayout()
      }

      6 -> {
        val targ = target as OrderMessagesFragment
        // The last seen state is kept, so onKeyboardToggled fires only when the keyboard state
        // changes, not on every layout pass.
        var keyboardWasOpen = targ.isKeyboardShown()
        targ.view?.viewTreeObserver?.addOnGlobalLayoutListener {
          val keyboardOpen = targ.isKeyboardShown()
          if (keyboardOpen != keyboardWasOpen) {
            keyboardWasOpen = keyboardOpen
            targ.onKeyboardToggled(keyboardOpen)
          }
        }
      }

      7 -> {
        val targ = target as SearchFragment<*, *>
        targ.toolbarAnimationHelper.dismissCalendar()
        NavHostFragment.findNavController(targ).popBackStack()
      }

      8 -> {
        val targ = target as JobSiteChooserFragment
        // The call is skipped if, by the time this runs, the fragment is detached or hidden or its
        // state is saved.
        if (targ.isAdded && targ.isVisible && !targ.isStateSaved) {
          NavHostFragment.findNavController(targ).popBackStack()
        }
      }

      9 -> {
        val targ = target as NewOrderOverlayView
        // Cleared after invoking, so each assigned callback runs at most once.
        targ.doOnFinish?.invoke()
        targ.doOnFinish = null
        targ.visibility = View.GONE
      }
    }
  }
}
