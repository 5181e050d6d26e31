/*
 * Kotlin function-reference object that inflates the header-with-subtitle row layout and wraps it
 * in its view binding. invoke takes a LayoutInflater, a parent ViewGroup and an attach flag. It
 * then looks up three required child views one after another and throws, naming the first one that
 * is absent. The header item's DELEGATE returns the shared INSTANCE from getInflater.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.ViewHolderTicketItemHeaderWithSubTitleAndImageBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TicketHeaderInflater extends FunctionReferenceImpl implements Function3 {
    public static final TicketHeaderInflater INSTANCE = new TicketHeaderInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing the third argument throws NullPointerException if it is null, because only the
        // inflater is null-checked.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated with attachToRoot false and added below, so the parent only
        // supplies layout params and attaching stays the caller's choice. group must be non-null
        // when the flag is true.
        View view = inflater.inflate(com.eltara.k.customer.R.layout.view_holder_ticket_item_header_with_sub_title_and_image,
                group, false);
        if (booleanValue) {
            group.addView(view);
        }
        // i tracks the id of the view being looked up, for the error message
        int i = com.eltara.k.customer.R.id.ticketHeader;
        TextView headerView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.ticketHeader);
        if (headerView != null) {
            i = com.eltara.k.customer.R.id.ticketHeaderDivider;
            View dividerView = ViewBindings.findChildViewById(view, com.eltara.k.customer.R.id.ticketHeaderDivider);
            if (dividerView != null) {
                i = com.eltara.k.customer.R.id.ticketHeaderSubTitle;
                TextView subTitleView = (TextView) ViewBindings.findChildViewById(view,
                        com.eltara.k.customer.R.id.ticketHeaderSubTitle);
                if (subTitleView != null) {
                    return new ViewHolderTicketItemHeaderWithSubTitleAndImageBinding((ConstraintLayout) view,
                            headerView, dividerView, subTitleView);
                }
            }
        }
        // i holds the id of the first lookup that failed. For example, it is ticketHeaderSubTitle
        // when the header and divider were both found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TicketHeaderInflater() {
        super(3, ViewHolderTicketItemHeaderWithSubTitleAndImageBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemHeaderWithSubTitleAndImageBinding;",
                0);
    }
}
