/*
 * Models a ticket-list row showing a key, a value and an info line, and supplies the delegate that
 * inflates and fills its layout. The nested Inflater inflates the layout and looks up three
 * TextViews. If any lookup fails, it throws a NullPointerException naming the first missing ID.
 * bind then copies key, value and info into those views unchanged. Rows match across list updates
 * by key alone, and getAction always returns null.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.eltara.k.customer.R;
import databinding.ViewHolderTicketItemContentSingleLineWithInfoBinding;

import java.util.Objects;

public final class TicketListSingleLineWithInfo implements TicketListItem {
    public static final Factory factory = new Factory();
    public final String info;
    public final String key;
    public final String value;

    public TicketListSingleLineWithInfo(String key, String value, String info) {
        this.key = key;
        this.value = value;
        this.info = info;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        // Matches any TicketListSingleLineWithInfo with an equal key, so a row whose value or info
        // changed still matches here, while equals reports the two as different.
        return (diffable instanceof TicketListSingleLineWithInfo) && Objects.equals(((TicketListSingleLineWithInfo) diffable).key, this.key);
    }

    @Override
    public TicketListAction getAction() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketListSingleLineWithInfo)) {
            return false;
        }
        TicketListSingleLineWithInfo ticketListSingleLineWithInfo = (TicketListSingleLineWithInfo) obj;
        if (!Objects.equals(this.key, ticketListSingleLineWithInfo.key)) {
            return false;
        }
        if (!Objects.equals(this.value, ticketListSingleLineWithInfo.value)) {
            return false;
        }
        return Objects.equals(this.info, ticketListSingleLineWithInfo.info);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 over key, value and info. A null value hashes as 0, but key and info
        // are dereferenced and must be non-null. Example: key "A" (65), value null, info "B" (66)
        // gives (65*31+0)*31+66 = 62531.
        int hashCode = this.key.hashCode() * 31;
        String value = this.value;
        return ((hashCode + (value == null ? 0 : value.hashCode())) * 31) + this.info.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("TicketListSingleLineWithInfo(key=").append(this.key).append(", value=").append(this.value).append(", info=").append(this.info).append(')').toString();
    }

    public static final class Factory implements BindingDelegate {

        public Factory() {
        }

        @Override
        public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemContentSingleLineWithInfoBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean isUpdate) {
            // The casts require this layout's binding and a TicketListSingleLineWithInfo item; the
            // listener and lifecycle owner are not read.
            ViewHolderTicketItemContentSingleLineWithInfoBinding bind = (ViewHolderTicketItemContentSingleLineWithInfoBinding) binding;
            TicketListSingleLineWithInfo ticketListSingleLineWithInfo = (TicketListSingleLineWithInfo) diffable;
            // All three texts are set on every bind, a null value included (which shows as empty),
            // so a recycled view keeps no text from an earlier row.
            bind.ticketContentName.setText(ticketListSingleLineWithInfo.key);
            bind.ticketContentValue.setText(ticketListSingleLineWithInfo.value);
            bind.info.setText(ticketListSingleLineWithInfo.info);
        }

        @Override
        public Class<TicketListSingleLineWithInfo> getItemClass() {
            return TicketListSingleLineWithInfo.class;
        }

        /** Inflates the item layout and looks up its required child views. */
        public static final class Inflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
            public static final Inflater INSTANCE = new Inflater();

            public Inflater() {
                super(3, ViewHolderTicketItemContentSingleLineWithInfoBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemContentSingleLineWithInfoBinding;",
                        0);
            }

            @Override
            public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
                LayoutInflater inflater = (LayoutInflater) inflaterArg;
                ViewGroup parent = (ViewGroup) parentArg;
                boolean attachToParent = (Boolean) attachArg;
                // Inflated with attach set to false so the returned view is the layout root rather
                // than the parent; attachment is done by hand just below when requested.
                View root = inflater.inflate(R.layout.view_holder_ticket_item_content_single_line_with_info, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                // missingId is updated before each lookup, so it already holds the ID of whichever
                // lookup returns null. For example, if info and ticketContentName resolve but
                // ticketContentValue does not, the error names ticketContentValue.
                int missingId = R.id.info;
                TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.info);
                if (info != null) {
                    missingId = R.id.ticketContentName;
                    TextView ticketContentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ticketContentName);
                    if (ticketContentName != null) {
                        missingId = R.id.ticketContentValue;
                        TextView ticketContentValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ticketContentValue);
                        if (ticketContentValue != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type throws ClassCastException here.
                            return new ViewHolderTicketItemContentSingleLineWithInfoBinding((ConstraintLayout) root, info, ticketContentName, ticketContentValue);
                        }
                    }
                }
                // Reached only after a failed lookup; getResourceName turns the numeric ID into
                // its package:type/name form for the error message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
