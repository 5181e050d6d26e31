package app.ordermessages

import com.eltara.k.customer.messages.ui.OrderMessagesFragment

/**
 * Watches the chat layout for the keyboard opening and closing. (Taken out of the merged
 * app.orderdetail.PaperActionRunnable, where it was code 6.)
 */
class KeyboardToggleRunnable(private val target: OrderMessagesFragment) : Runnable {

  override fun run() {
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
}
