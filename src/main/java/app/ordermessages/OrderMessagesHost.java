package app.ordermessages;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.jobsite.User;
import app.orders.request.Order;
import network.ViewState;
import ordermessages.OrderMessage;
import statistics.ResponseTimeStats;

public interface OrderMessagesHost {

    void addMessage(OrderMessage message);

    /**
     * May return null. SendMessageAction then sends nothing.
     */
    Order getOrder();

    LiveData<ViewState<ResponseTimeStats>> getStatus();

    LiveData<ViewState<List<OrderMessage>>> getMessages();

    /**
     * May return null, with the same effect.
     */
    User getCustomer();

    void onResumeMessages();

    void setSearchQuery(String query);

    void refreshOrder();

    void clearInput();

    void showLoading();

    /**
     * When true, MessagesObserver skips hiding the input blocker.
     */
    boolean isReadOnly();

    /** True when the user may write in the chat: the input is shown. */
    boolean canSendMessages();

    /** Response-time statistics shown above the chat, refreshed while the chat is open. */
    LiveData<ViewState<ResponseTimeStats>> getOrderState();

    void startPolling();

    void fetchOrderMessages();

    void removeOrderMessagesNotifications();

    void refreshStatistics();

    void resetLastOpenedOrderMessagesDate();
}
