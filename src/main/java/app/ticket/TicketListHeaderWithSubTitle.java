/*
 * Describes a heading with an optional subtitle in a ticket list and holds the Factory that
 * inflates and binds its view. isContentSame compares titles only, while equals and hashCode also
 * include the subtitle. The item has no action. Factory.bind writes both texts into the inflated
 * binding, and the Inflater checks that the header, divider and subtitle views all exist before it
 * builds that binding.
 */
package app.ticket;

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

import app.ui.binding2.ConstraintDetailBinding;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListHeaderWithSubTitle implements TicketListItem {

    /**
     * One Factory instance, created in the static block; it keeps no per-row state.
     */
    public static final TicketListHeaderWithSubTitle.Factory factory;

    public final String title;
    /**
     * May be null; equals, hashCode, toString and bind all accept that.
     */
    public final String subTitle;

    public TicketListHeaderWithSubTitle(String title, String subTitle) {
        // Only title is checked, since hashCode calls it directly.
        Intrinsics.checkNotNullParameter(title, "title");

        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Items with the same title count as the same content even if their subtitles differ,
        // while equals still tells them apart.
        return other instanceof TicketListHeaderWithSubTitle &&
                Intrinsics.areEqual(((TicketListHeaderWithSubTitle) other).title, this.title);
    }

    @Override
    public TicketListAction getAction() {
        // There is no action behind this row, so null is returned.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof TicketListHeaderWithSubTitle)) {
            return false;
        } else {
            TicketListHeaderWithSubTitle that = (TicketListHeaderWithSubTitle)obj;
            if(!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                // Intrinsics.areEqual treats two null subtitles as equal.
                return Intrinsics.areEqual(this.subTitle, that.subTitle);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null subtitle adds 0, so title hash h with no subtitle gives 31*h.
        int result = this.title.hashCode();
        String subTitle = this.subTitle;
        int hash = 31*result + (subTitle == null ? 0 : subTitle.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TicketListHeaderWithSubTitle(title=")
            .append(this.title).append(", subTitle=")
            .append((Object)this.subTitle).append(')');
        return sb.toString();
    }

    static {
        factory = new TicketListHeaderWithSubTitle.Factory(null);
    }

    public static final class Factory implements BindingDelegate {

        /**
         * The marker is ignored; the static block passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        @Override
        public Class<TicketListHeaderWithSubTitle> getItemClass() {
            return TicketListHeaderWithSubTitle.class;
        }

        @Override
        public void bind(ViewBinding binding, Diffable itemClass, Object listener, LifecycleOwner lifecycleOwner, boolean firstTime) {
            ConstraintDetailBinding b;
            // The adapter must pass a ConstraintDetailBinding and a TicketListHeaderWithSubTitle;
            // any other type fails these casts.
            b = (ConstraintDetailBinding)binding;

            ViewBinder callback = (ViewBinder) listener;
            TicketListHeaderWithSubTitle item = (TicketListHeaderWithSubTitle) itemClass;

            b.titleText.setText(item.title);
            // A null subTitle clears the TextView to empty text instead of keeping a recycled
            // row's old subtitle.
            b.subtitleText.setText(item.subTitle);
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ConstraintDetailBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        public static final class Inflater extends FunctionReferenceImpl implements Function3 {
            public static final Inflater INSTANCE = new Inflater();

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                LayoutInflater inflater = (LayoutInflater) o;
                ViewGroup group = (ViewGroup) o1;
                boolean attachToParent = (Boolean) o2;
                // The view is inflated unattached and then added to group only when attachToParent
                // is true.
                View view = inflater.inflate(R.layout.view_holder_ticket_item_header_with_sub_title, group,
                        false);
                if (attachToParent) {
                    group.addView(view);
                }
                // missingId moves ahead before each of the three lookups, so a null result names
                // the first view not found.
                int missingId = R.id.ticketHeader;
                TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.ticketHeader);
                if (header != null) {
                    missingId = R.id.ticketHeaderDivider;
                    View divider = ViewBindings.findChildViewById(view, R.id.ticketHeaderDivider);
                    if (divider != null) {
                        missingId = R.id.ticketHeaderSubTitle;
                        TextView subTitle = (TextView) ViewBindings.findChildViewById(view, R.id.ticketHeaderSubTitle);
                        if (subTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // one.
                            return new ConstraintDetailBinding((ConstraintLayout) view, header, divider, subTitle);
                        }
                    }
                }
                // Reached when the header, divider or subtitle view is missing; the message holds
                // its resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public Inflater() {
                // Arity 3 matches the inflater, which takes a LayoutInflater, a ViewGroup and a
                // Boolean.
                super(3, ConstraintDetailBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemHeaderWithSubTitleBinding;",
                        0);
            }
        }
    }
}
