/*
 * Function object with the same behavior as ItemForwardLambda: invoke casts its argument to
 * TranslatableField, throws if it is null, and returns the result of resolving it with the held
 * helper's translator.
 */
package app.order.messages;

import app.notification.TranslatableField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageForwardLambda extends Lambda implements Function1 {
    public final OrderMessagesHelper receiver;

    @Override
    public Object invoke(Object obj) {
        TranslatableField translatableField = (TranslatableField) obj;
        Intrinsics.checkNotNullParameter(translatableField, "it");
        return this.receiver.translator.resolve(translatableField);
    }

    public MessageForwardLambda(OrderMessagesHelper orderMessagesHelper) {
        super(1);
        this.receiver = orderMessagesHelper;
    }
}
