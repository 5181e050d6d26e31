/*
 * Kotlin function-reference object that inflates the instructions row layout and wraps its root
 * and one required TextView in ViewHolderTicketItemInstructionsBinding. It throws if that TextView
 * is absent. TicketInstructions.DELEGATE hands out the shared INSTANCE.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ViewHolderTicketItemInstructionsBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TicketInstructionsInflater extends FunctionReferenceImpl implements Function3 {
    public static final TicketInstructionsInflater INSTANCE = new TicketInstructionsInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // A null third argument throws on unboxing, because only the inflater is null-checked.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false, so the parent only supplies layout params. The flag decides below
        // whether the view is added, and in that case group must not be null.
        View view = inflater.inflate(com.eltara.k.customer.R.layout.view_holder_ticket_item_instructions, group, false);
        if (booleanValue) {
            group.addView(view);
        }
        TextView valueView = (TextView) ViewBindings.findChildViewById(view,
                com.eltara.k.customer.R.id.ticketDeliveryInstructionsValue);
        if (valueView == null) {
            // The error message carries the full resource name of the missing id.
            String resourceName = view.getResources()
                    .getResourceName(com.eltara.k.customer.R.id.ticketDeliveryInstructionsValue);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ViewHolderTicketItemInstructionsBinding((ConstraintLayout) view, valueView);
    }

    public TicketInstructionsInflater() {
        super(3, ViewHolderTicketItemInstructionsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemInstructionsBinding;",
                0);
    }
}
