package customer.message;

import cu.Unit;

import network.LiveDataResultKt;

import nu.Function1;

import ordermessages.OrderMessage;

import ou.Lambda;

/**
 * Failure handler that records the error in messagesById under the message's id.
 */
public final class ChatUpdateOnError extends Lambda implements Function1 {

    public final OrderMessageRepository viewModel;
    public final OrderMessage orderChat;

    @Override
    public Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // Keyed by orderChat.id, not by the key ChatCacheUpdate removes.
        LiveDataResultKt.putErrorForKey(this.viewModel.messagesById, this.orderChat.id, error, false, 4);
        return Unit.INSTANCE;
    }

    public ChatUpdateOnError(OrderMessageRepository viewModel, OrderMessage orderMessage) {
        super(1);
        this.viewModel = viewModel;
        this.orderChat = orderMessage;
    }
}
