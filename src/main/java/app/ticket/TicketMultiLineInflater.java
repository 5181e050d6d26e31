/*
 * Kotlin function-reference object that inflates the multi-line row layout and binds its root to
 * the required name and value TextViews. If either is not found, it throws with the resource name
 * of the first missing one. Its INSTANCE is the inflater that TicketMultiLine.DELEGATE returns.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ViewHolderTicketItemMultiLineBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TicketMultiLineInflater extends FunctionReferenceImpl implements Function3 {
    public static final TicketMultiLineInflater INSTANCE = new TicketMultiLineInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing throws if the attach flag is null, because only the inflater argument is
        // null-checked.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated unattached, so the parent only lends layout params. When the flag
        // is true the view is added by hand, and group must then be non-null.
        View view = inflater.inflate(com.eltara.k.customer.R.layout.view_holder_ticket_item_multi_line, group, false);
        if (booleanValue) {
            group.addView(view);
        }
        // i tracks the id of the view being looked up, for the error message
        int i = com.eltara.k.customer.R.id.ticketContentName;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.ticketContentName);
        if (nameView != null) {
            // The name view was found, so any failure from here on is reported against the value
            // id.
            i = com.eltara.k.customer.R.id.ticketContentValue;
            TextView valueView = (TextView) ViewBindings.findChildViewById(view,
                    com.eltara.k.customer.R.id.ticketContentValue);
            if (valueView != null) {
                return new ViewHolderTicketItemMultiLineBinding((ConstraintLayout) view, nameView, valueView);
            }
        }
        // If the name view is missing, the message names ticketContentName, because the value
        // lookup never ran.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TicketMultiLineInflater() {
        super(3, ViewHolderTicketItemMultiLineBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemMultiLineBinding;",
                0);
    }
}
