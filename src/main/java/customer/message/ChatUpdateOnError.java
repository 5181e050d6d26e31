/*
 * Failure callback for a chat update: it records the throwable in messagesById, through
 * setErrorForKey, under the id of the message given at construction.
 */
package customer.message;

import kotlin.Unit;

import network.LiveDataResultKt;

import kotlin.jvm.functions.Function1;

import ordermessages.OrderMessage;

import kotlin.jvm.internal.Lambda;

public final class ChatUpdateOnError extends Lambda implements Function1 {

    public final OrderMessageRepository viewModel;
    public final OrderMessage orderChat;

    @Override
    public Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        LiveDataResultKt.setErrorForKey(this.viewModel.messagesById, this.orderChat.id, error, false);
        return Unit.INSTANCE;
    }

    public ChatUpdateOnError(OrderMessageRepository viewModel, OrderMessage orderMessage) {
        super(1);
        this.viewModel = viewModel;
        this.orderChat = orderMessage;
    }
}
