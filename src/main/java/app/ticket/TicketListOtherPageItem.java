/*
 * List item that shows a title and carries a TicketListAction, together with the delegate that
 * inflates and binds its row. The delegate's getInflater builds a
 * ViewHolderTicketItemOtherPageBinding. bind then writes the title into secondaryText and attaches
 * an OtherPageClickListener, built from the listener and the item, to primaryText. The Companion
 * delegate holds no state, so one instance serves every row. Content comparison looks only at the
 * action, while equals also checks the title.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import app.ticket.OtherPageClickListener;
import com.eltara.k.common.databinding.ViewHolderTicketItemOtherPageBinding;
import com.eltara.k.customer.R;
import java.util.Objects;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListOtherPageItem implements TicketListItem {
    public final String title;
    public final TicketListAction action;
    public static final TicketListOtherPageDelegate Companion = new TicketListOtherPageDelegate(null);

    public static final class TicketListOtherPageDelegate implements BindingDelegate {

        public static final class OtherPageInflater extends FunctionReferenceImpl implements Function3 {
            public static final OtherPageInflater INSTANCE = new OtherPageInflater();

            public OtherPageInflater() {
                // Describes ViewHolderTicketItemOtherPageBinding.inflate as a three-argument
                // function reference; the invoke overloads below do the work.
                super(3, ViewHolderTicketItemOtherPageBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemOtherPageBinding;",
                        0);
            }

            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                // Casts the generic arguments and unboxes the Boolean, so a null flag throws.
                return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
            }

            public final ViewHolderTicketItemOtherPageBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean booleanValue) {
                boolean attachToParent = booleanValue.booleanValue();
                Intrinsics.checkNotNullParameter(inflater, "p0");
                // Inflates without attaching so the view is added only when attachToParent is
                // true; parent must then be non-null.
                View inflate = inflater.inflate(R.layout.view_holder_ticket_item_other_page, parent, false);
                if (attachToParent) {
                    parent.addView(inflate);
                }
                // requireNonNull throws with the message rootView if inflation returned null.
                Objects.requireNonNull(inflate, "rootView");
                // The root is cast to TextView, throwing ClassCastException for any other type,
                // and the same view is passed for both binding arguments.
                TextView textView = (TextView) inflate;
                return new ViewHolderTicketItemOtherPageBinding(textView, textView);
            }
        }

        public TicketListOtherPageDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderTicketItemOtherPageBinding binding = (ViewHolderTicketItemOtherPageBinding) viewBinding;
            TicketListOtherPageItem item = (TicketListOtherPageItem) diffable;
            ViewBinder viewBinder = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.secondaryText.setText(item.title);
            // The listener is cast to ViewBinder without a null check and handed to the click
            // object as is.
            binding.primaryText.setOnClickListener(new OtherPageClickListener(viewBinder, item));
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemOtherPageBinding> getInflater() {
            return OtherPageInflater.INSTANCE;
        }

        @Override
        public Class<TicketListOtherPageItem> getItemClass() {
            return TicketListOtherPageItem.class;
        }
    }

    public TicketListOtherPageItem(String str, TicketListAction action) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.action = action;
    }

    @Override
    public TicketListAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Same content means another other-page item with an equal action; the title is not
        // compared, so a change to the title alone still counts as same content.
        return (diffable instanceof TicketListOtherPageItem) && Intrinsics.areEqual(((TicketListOtherPageItem) diffable).action, this.action);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TicketListOtherPageItem(title=");
        builder.append(this.title);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        // Equals 31 * title hash + action hash, covering the same two fields that equals compares.
        return this.action.hashCode() + (this.title.hashCode() * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketListOtherPageItem)) {
            return false;
        }
        TicketListOtherPageItem ticketListOtherPageItem = (TicketListOtherPageItem) obj;
        return Intrinsics.areEqual(this.title, ticketListOtherPageItem.title) && Intrinsics.areEqual(this.action, ticketListOtherPageItem.action);
    }
}
