/*
 * Kotlin one-argument function object that turns a TranslatableField into its resolved value:
 * invoke casts the argument to TranslatableField, rejects null, and returns what the held
 * OrderMessagesHelper's translator resolves it to.
 */
package app.order.messages;

import app.notification.TranslatableField;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemForwardLambda extends Lambda implements Function1 {
    public final OrderMessagesHelper receiver;

    @Override
    public Object invoke(Object obj) {
        TranslatableField translatableField = (TranslatableField) obj;
        Intrinsics.checkNotNullParameter(translatableField, "it");
        return this.receiver.translator.resolve(translatableField);
    }

    public ItemForwardLambda(OrderMessagesHelper orderMessagesHelper) {
        super(1);
        this.receiver = orderMessagesHelper;
    }
}
