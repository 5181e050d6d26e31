package signin.coroutines

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment

/**
 * Focuses the phone number input and shows the keyboard for it (case 3 of PaperActionRunnable, on
 * its own so that the sign-in screens do not depend on its other owners; the token screen's case 4
 * is TokenInputFocusRunnable). Posted to the input, so it runs after the current layout pass.
 */
class FocusInputRunnable private constructor(
  private val action: Int,
  private val target: Any
) : Runnable {

  constructor(fragment: SignInPhoneNumberFragment) : this(3, fragment)

  override fun run() {
    when (action) {
      3 -> {
        val targ = target as SignInPhoneNumberFragment
        // Focus is requested first because showSoftInput expects the focused view.
        targ.binding.phoneNumberInput?.let {
          (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
            if (!it.hasFocus()) {
              it.requestFocus()
            }
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
          }
        }
      }
    }
  }
}
