package app.ordermessages

import adapters.StickyHeaderDecoration
import analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageItem
import app.chat.UnreadOrderMessageIndicator
import app.order.messages.OrderMessagesHelper
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator
import com.eltara.k.customer.R
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment
import kotlin.math.max
import network.ErrorState
import network.LoadingState
import network.NetworkStateMonitor
import network.ViewState
import ordermessages.OrderMessage

class OrderMessagesPresenter(@JvmField val orderProvider: OrderMessagesHost, @JvmField val view: MessagesView, val messagesLoader: OrderMessagesHelper, @JvmField val networkStateHelper: NetworkStateMonitor, val eventLogger: AnalyticsTracker) {
    private var messages: List<OrderMessage>? = null
    @JvmField var firstLoad = true
    private var listItems: List<MessageItem>? = null

    /**
     * Renders a new messages state once the view is started: a new list scrolls to its end, a
     * refresh keeps the position.
     */
    fun launchLoad(owner: LifecycleOwner, result: ViewState<List<OrderMessage>>, scrollToEnd: Boolean) {
        owner.lifecycleScope.launchWhenStarted {
            if (scrollToEnd) {
                InitialLoadCoroutine(this@OrderMessagesPresenter, result)()
            } else {
                RefreshLoadCoroutine(this@OrderMessagesPresenter, result)()
            }
        }
    }

    suspend fun loadMessages(result: ViewState<List<OrderMessage>>, scrollToEnd: Boolean) {
        val messagesFragment = view as OrderMessagesFragment
        val messages = result.value
        if (messages == null) {
            when (result) {
                is LoadingState -> {
                    messagesFragment.view?.findViewById<BackgroundLoadingIndicator>(R.id.orderMessagesLoadingIndicator)?.showRetryOption()
                    messagesFragment.view?.findViewById<BackgroundLoadingIndicator>(R.id.orderMessagesLoadingIndicator)?.setText(R.string.kMCapp_orderMessages_loadingMessages)
                }
                is ErrorState -> {
                    val loadingIndicator = messagesFragment.view?.findViewById<BackgroundLoadingIndicator>(R.id.orderMessagesLoadingIndicator)
                    if (networkStateHelper.isOnline) {
                        loadingIndicator?.showErrorState(RefreshMessagesAction(this), true)
                    } else {
                        loadingIndicator?.showErrorState(RetryMessagesAction(this), false)
                    }
                }
                else -> {}
            }

            return
        }

        messagesFragment.view?.findViewById<BackgroundLoadingIndicator>(R.id.orderMessagesLoadingIndicator)?.hideProgressBar()
        // Loaded: the loading text and any earlier error's title and retry go too.
        messagesFragment.view?.findViewById<BackgroundLoadingIndicator>(R.id.orderMessagesLoadingIndicator)?.reset()

        val order = orderProvider.getOrder() ?: return
        val listItems = messagesLoader.getMessagesWithIndicatorsAndHeaders(messages, order)

        val adapter: OrderMessagesAdapter

        var adapterWasUpdated: Boolean = false
        val recyclerView = messagesFragment.view?.findViewById<RecyclerView>(R.id.messagesList)
        if (recyclerView != null) {
            val adp = recyclerView.adapter as? OrderMessagesAdapter
            adapterWasUpdated = adp?.updateList(listItems) ?: false

            if (adp == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                adapter = OrderMessagesAdapter(listItems)

                val decoration = StickyHeaderDecoration<Nothing, Nothing>(adapter, null, 2)
                recyclerView.addItemDecoration(decoration)

                recyclerView.adapter = adapter
                adapterWasUpdated = true
            }

            val wasLoaded = adapterWasUpdated
            if (wasLoaded && scrollToEnd) {
                val adapterItemCount = recyclerView.adapter?.itemCount
                // the list counts as scrolled to the bottom when the second-to-last visible child is within a few items of the end
                val lastCompletelyVisibleView = recyclerView.getChildAt(recyclerView.childCount - 2)
                val lastVisibleItemPosition = lastCompletelyVisibleView?.let { recyclerView.getChildAdapterPosition(it) + 5 } ?: 0
                val isAtBottom = adapterItemCount != null && lastVisibleItemPosition >= adapterItemCount - 1

                val firstUnreadIndicatorPosition = listItems.indexOfFirst { it is UnreadOrderMessageIndicator }
                if (messagesFragment.parentFragment is OrderOverviewFragment) {
                    val overviewFragment = messagesFragment.parentFragment as OrderOverviewFragment
                    if (!overviewFragment.isCollapsed() && firstUnreadIndicatorPosition >= 0) {
                        messagesFragment.keyboardOpen = false
                    }
                }

                if (messagesFragment.atBottom) {
                    messagesFragment.getLayoutManager()?.scrollToPosition(max(listItems.size - 1, 0))
                    messagesFragment.atBottom = false
                }

                recyclerView.post(ScrollToMessage(messagesFragment, firstUnreadIndicatorPosition, isAtBottom, listItems))
                if (!firstLoad) {
                    orderProvider.clearInput()
                }
            }
        }

        if (firstLoad) {
            firstLoad = false
        }

        this.listItems = listItems
        this.messages = messages
    }
}
