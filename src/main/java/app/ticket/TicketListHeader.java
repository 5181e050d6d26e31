/*
 * Describes a section heading in a ticket list and holds the Factory that inflates and binds its
 * view. An item holds a title and a bottom-padding flag and has no action. isContentSame compares
 * titles only, while equals also compares the flag. Factory.bind writes the title and sets the
 * root's bottom padding to a dimension resource or to zero, keeping the other three paddings as
 * they are.
 */
package app.ticket;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.ConstraintTextViewBinding;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListHeader implements TicketListItem {

    /**
     * One Factory instance, created in the static block; it keeps no per-row state.
     */
    public static final TicketListHeader.Factory factory;

    public final String title;
    public final boolean removeBottomPadding;

    public TicketListHeader(String title, boolean removeBottomPadding) {
        // title is checked because hashCode and bind use it directly.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.removeBottomPadding = removeBottomPadding;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Two headers that differ only in removeBottomPadding count as the same content, though
        // equals still tells them apart.
        return other instanceof TicketListHeader &&
                Intrinsics.areEqual(((TicketListHeader) other).title, this.title);
    }

    @Override
    public TicketListAction getAction() {
        // Headers carry no action, so callers of getAction must handle null here.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof TicketListHeader)) {
            return false;
        } else {
            TicketListHeader that = (TicketListHeader)other;
            if(!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return this.removeBottomPadding == that.removeBottomPadding;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals; a title with hash h and the flag set gives 31*h
        // + 1.
        int result = this.title.hashCode();
        result = 31*result + (this.removeBottomPadding ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TicketListHeader(title=")
            .append(this.title).append(", removeBottomPadding=")
            .append(this.removeBottomPadding).append(')');
        return sb.toString();
    }

    static {
        factory = new TicketListHeader.Factory(null);
    }

    public static final class Factory implements BindingDelegate {

        /**
         * The marker is ignored; the static block passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        @Override
        public Class<TicketListHeader> getItemClass() {
            return TicketListHeader.class;
        }

        @Override
        public void bind(ViewBinding binding, Diffable itemClass, Object listener, LifecycleOwner lifecycleOwner, boolean firstTime) {
            ConstraintTextViewBinding b;
            // The adapter must pass a ConstraintTextViewBinding and a TicketListHeader; any other
            // type fails these casts.
            b = (ConstraintTextViewBinding)binding;

            ViewBinder callback = (ViewBinder) listener;
            TicketListHeader item = (TicketListHeader) itemClass;


            b.textView.setText(item.title);

            // Bottom padding is 0 when removeBottomPadding is set, otherwise
            // ticketListHeaderBottomPadding in whole pixels; it is set on every bind, so a
            // recycled view does not keep the previous value.
            int marginBottom = 0;
            if (!item.removeBottomPadding) {
                Resources resources = b.getRoot().getResources();
                marginBottom = resources.getDimensionPixelSize(R.dimen.ticketListHeaderBottomPadding);
            }

            // setPaddingRelative keeps start and end in layout-direction terms, so right-to-left
            // layouts keep their horizontal padding.
            b.getRoot().setPaddingRelative(b.getRoot().getPaddingStart(), b.getRoot().getPaddingTop(), b.getRoot().getPaddingEnd(), marginBottom);
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ConstraintTextViewBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        public static final class Inflater extends FunctionReferenceImpl implements Function3 {
            public static final Inflater INSTANCE = new Inflater();

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                LayoutInflater inflater = (LayoutInflater) o;
                ViewGroup group = (ViewGroup) o1;
                boolean attachToParent = (Boolean) o2;
                // The view is inflated unattached and then added by hand when attachToParent is
                // true; its layout parameters still come from group.
                View view = inflater.inflate(R.layout.view_holder_ticket_item_header, group, false);
                if (attachToParent) {
                    group.addView(view);
                }
                // missingId is advanced before each lookup, so a null result names the first view
                // not found, either the header text or the divider.
                int missingId = R.id.ticketHeader;
                TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.ticketHeader);
                if (header != null) {
                    missingId = R.id.ticketHeaderDivider;
                    View divider = ViewBindings.findChildViewById(view, R.id.ticketHeaderDivider);
                    if (divider != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one.
                        return new ConstraintTextViewBinding((ConstraintLayout) view, header, divider);
                    }
                }
                // Raised as a NullPointerException that carries the missing view's resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public Inflater() {
                // Arity 3 matches the three inflater arguments: inflater, parent and attach flag.
                super(3, ConstraintTextViewBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemHeaderBinding;",
                        0);
            }
        }
    }
}
