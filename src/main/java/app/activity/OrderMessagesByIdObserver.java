package app.activity;

import app.orders.chat.BaseOrderActivity;
import customer.message.OrderMessageRepository;
import network.ErrorState;
import network.ViewState;
import ordermessages.OrderMessage;
import java.util.Map;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Order chat messages by id for the order activity. (Taken out of the shared MultiTypeObserver, where it was kind 10.)
 */
public final class OrderMessagesByIdObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrderMessagesByIdObserver(BaseOrderActivity target) { this.target = target; this.kind = 10; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 10: {
                BaseOrderActivity activity2 = (BaseOrderActivity) this.target;
                Map<String, ViewState<OrderMessage>> messages = (Map<String, ViewState<OrderMessage>>) data;
                if (messages != null) {
                    for (Map.Entry<String, ViewState<OrderMessage>> entry : messages.entrySet()) {
                        ViewState msgState = entry.getValue();
                        Objects.requireNonNull(msgState);
                        // Only failed messages are reported, and only those whose id is not in
                        // selectedIds. As long as an id is absent there, the failure is
                        // reported again on every emission.
                        if (msgState instanceof ErrorState) {
                            OrderMessageRepository orderMsgRepo = activity2.getOrderMessageRepository();
                            String messageId = entry.getKey();
                            if (!orderMsgRepo.selectedIds.contains(messageId)) {
                                OrderMessage orderMessage = entry.getValue().getValue();
                                // A failure without message data, or without an order id, cannot
                                // be reported and is skipped.
                                if (orderMessage == null) continue;
                                String orderId = orderMessage.orderId;
                                if (orderId == null) continue;
                                activity2.showMessageSendFailure(orderId, entry.getKey());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
