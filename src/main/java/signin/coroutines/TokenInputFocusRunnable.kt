package signin.coroutines

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.eltara.k.common.signin.token.SignInTokenFragment

/**
 * Focuses the activation code input and shows the keyboard for it (case 4 of PaperActionRunnable,
 * on its own so that the phone number screen does not depend on the token screen). Posted to the
 * input, so it runs after the current layout pass.
 */
class TokenInputFocusRunnable(private val target: SignInTokenFragment) : Runnable {

  override fun run() {
    val targ = target as SignInTokenFragment
    targ.binding4.tokenInput?.let {
      (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        if (!it.hasFocus()) {
          it.requestFocus()
        }
        imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
      }
    }
  }
}
