/*
 * Configures the callbacks of an enqueued chat update call. On success, ChatCacheUpdate drops the
 * entry under key and writes the returned message under its id. On failure, ChatUpdateOnError
 * records the error under the original message's id. invoke only assigns the two handlers to the
 * callback adapter and sends no request itself.
 */
package customer.message;

import kotlin.Unit;

import network.CallbackAdapter;

import kotlin.jvm.functions.Function1;

import ordermessages.OrderMessage;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ChatUpdateEnqueue extends Lambda implements Function1 {

    public final OrderMessageRepository viewModel;
    public final String key;
    /**
     * The message that was sent; on failure its id, not key, decides which entry receives the
     * error.
     */
    public final OrderMessage orderChat;

    @Override
    public Object invoke(Object obj) {
        CallbackAdapter callbackAdapter = (CallbackAdapter) obj;
        Intrinsics.checkNotNullParameter(callbackAdapter, "$this$enqueue");
        OrderMessageRepository orderMessageRepository = this.viewModel;
        String str = this.key;
        callbackAdapter.onSuccess = new ChatCacheUpdate(orderMessageRepository, str);
        callbackAdapter.onFailure = new ChatUpdateOnError(orderMessageRepository, this.orderChat);
        return Unit.INSTANCE;
    }

    public ChatUpdateEnqueue(OrderMessageRepository orderMessageRepository, String str, OrderMessage orderChat) {
        super(1);
        this.viewModel = orderMessageRepository;
        this.key = str;
        this.orderChat = orderChat;
    }
}
