/*
 * Click handler for a clickable ticket row. When run, it passes the row's item and its subtitle
 * TextView to the optional ViewBinder callback, and does nothing when that callback is null. The
 * factory of TicketListClickable builds one of these on each bind of an enabled row.
 */
package app.ticket;

import android.widget.TextView;

import adapters.ViewBinder;
import app.ui.binding2.ConstraintTwoTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickableClickAction extends Lambda implements Function0 {
    public final ViewBinder<TicketListClickable> callback;
    public final TicketListClickable item;
    public final ConstraintTwoTextBinding binding;

    @Override
    public Object invoke() {
        ViewBinder<TicketListClickable> viewBinder = this.callback;
        if (viewBinder != null) {
            TicketListClickable ticketListClickable = this.item;
            TextView subtitleText = this.binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(subtitleText, "ticketContentValue");
            viewBinder.bindViews(ticketListClickable, subtitleText);
        }
        // Unit is returned because Function0 needs a value, whether or not the callback ran.
        return Unit.INSTANCE;
    }

    public ClickableClickAction(ViewBinder<TicketListClickable> viewBinder, TicketListClickable ticketListClickable, ConstraintTwoTextBinding constraintTwoTextBinding) {
        super(0);
        this.callback = viewBinder;
        this.item = ticketListClickable;
        this.binding = constraintTwoTextBinding;
    }
}
