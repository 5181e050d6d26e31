/*
 * Kotlin function-reference object that inflates the multi-line-with-description row. It binds the
 * root to a name TextView and to a RecyclerView for the nested list. Both children are required
 * and are looked up in that order, and the exception names the first one missing.
 * TicketMultiLineWithDescription.DELEGATE returns its INSTANCE.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ViewHolderTicketItemMultiLineWithDescriptionBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TicketMultiLineWithDescriptionInflater extends FunctionReferenceImpl implements Function3 {
    public static final TicketMultiLineWithDescriptionInflater INSTANCE = new TicketMultiLineWithDescriptionInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // A null attach flag fails on unboxing, because only the inflater is null-checked.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated without attaching, so the parent only lends layout params. With the
        // flag true the view is added below, and group must then be non-null.
        View view = inflater.inflate(com.eltara.k.customer.R.layout.view_holder_ticket_item_multi_line_with_description,
                group, false);
        if (booleanValue) {
            group.addView(view);
        }
        // i tracks the id of the view being looked up, for the error message
        int i = com.eltara.k.customer.R.id.ticketContentName;
        TextView nameView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.ticketContentName);
        if (nameView != null) {
            // From here on a failure is reported against the RecyclerView's id.
            i = com.eltara.k.customer.R.id.ticketDescriptions;
            RecyclerView descriptionsView = (RecyclerView) ViewBindings.findChildViewById(view,
                    com.eltara.k.customer.R.id.ticketDescriptions);
            if (descriptionsView != null) {
                return new ViewHolderTicketItemMultiLineWithDescriptionBinding((ConstraintLayout) view, nameView,
                        descriptionsView);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TicketMultiLineWithDescriptionInflater() {
        // Arity 3, the owning binding class, the name and JVM signature of its inflate method, and
        // flags 0 describe this function reference to Kotlin reflection.
        super(3, ViewHolderTicketItemMultiLineWithDescriptionBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemMultiLineWithDescriptionBinding;",
                0);
    }
}
