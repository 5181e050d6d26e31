/*
 * Zero-argument click action for a comment row: when invoked, it hands its item to the given
 * ViewBinder if one was supplied, and returns Unit so Kotlin code can call it as a () -> Unit.
 */
package app.ticket;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentClickHandler extends Lambda implements Function0 {

    public final ViewBinder<TicketListEditableText> callback;
    public final TicketListEditableText item;


    @Override
    public Object invoke() {
        ViewBinder<TicketListEditableText> callback = this.callback;
        if (callback != null) {
            callback.bindViews(this.item);
        }

        return Unit.INSTANCE;
    }

    public CommentClickHandler(ViewBinder<TicketListEditableText> callback, TicketListEditableText item) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.callback = callback;
        this.item = item;
    }
}
