/*
 * Key selector that maps a PayloadComment to its id; PutPayloadAction passes it to mergeByKey when
 * combining cached and new customer comments.
 */
package payload.cache;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cart.PayloadComment;

public final class FirstListSelector extends Lambda implements Function1 {
    public static final FirstListSelector INSTANCE = new FirstListSelector();

    public FirstListSelector() {
        super(1);
    }

    public Object invoke(Object obj) {
        PayloadComment payloadComment = (PayloadComment) obj;
        // A null comment fails here with a NullPointerException before getId is called.
        Intrinsics.checkNotNullParameter(payloadComment, "it");
        return payloadComment.getId();
    }
}
