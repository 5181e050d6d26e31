/*
 * Calling this object as a suspend function passes its stored result to the presenter's
 * loadMessages with false.
 */
package app.ordermessages

import network.ViewState
import ordermessages.OrderMessage

data class RefreshLoadCoroutine(private val presenter: OrderMessagesPresenter, private val result: ViewState<List<OrderMessage>>) {
    suspend operator fun invoke() {
        presenter.loadMessages(result, false)
    }
}
