/*
 * Describes one full-width button row in a ticket list and supplies the delegate that turns it
 * into a view. A TicketListBigButtonInverted carries an id, a label, an optional icon, an optional
 * action and an enabled flag. The nested Factory inflates a layout whose root is a Button. On each
 * bind, Factory copies the label and enabled state onto that button and sets a click handler that
 * passes the item to the listener. Factory holds no state, so its one static instance can be
 * reused for any number of rows. isContentSame matches items by id alone, while equals compares
 * every field.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import databinding.ViewHolderTicketItemBigButtonInvertedBinding;

import java.util.Objects;

public final class TicketListBigButtonInverted implements TicketListItem {
    public static final Factory factory = new Factory();
    /**
     * May be null; equals and hashCode both handle a null action.
     */
    public final TicketListAction action;
    public final String buttonText;
    public final boolean enabled;
    public final String id;
    public final Integer icon;

    public TicketListBigButtonInverted(String id, String buttonText, Integer icon, TicketListAction action, boolean enabled) {
        this.id = id;
        this.buttonText = buttonText;
        this.icon = icon;
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public TicketListAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        // Matches any TicketListBigButtonInverted with an equal id and ignores label, icon, action
        // and enabled. Two items with the same id but different labels match here, yet equals
        // reports them as different.
        return (diffable instanceof TicketListBigButtonInverted) && Objects.equals(((TicketListBigButtonInverted) diffable).id, this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketListBigButtonInverted)) {
            return false;
        }
        TicketListBigButtonInverted ticketListBigButtonInverted = (TicketListBigButtonInverted) obj;
        if (!Objects.equals(this.id, ticketListBigButtonInverted.id)) {
            return false;
        }
        if (!Objects.equals(this.buttonText, ticketListBigButtonInverted.buttonText)) {
            return false;
        }
        if (!Objects.equals(this.icon, ticketListBigButtonInverted.icon)) {
            return false;
        }
        if (!Objects.equals(this.action, ticketListBigButtonInverted.action)) {
            return false;
        }
        return this.enabled == ticketListBigButtonInverted.enabled;
    }

    @Override
    public int hashCode() {
        // Chains id, buttonText, icon, action and enabled (as 1 or 0) with multiplier 31. id and
        // buttonText are dereferenced without a check, so they must be non-null. Example: id "A"
        // (65), text "B" (66), null icon and action, enabled true gives 65*31+66 = 2081, times 31
        // three times = 61995071, plus 1 = 61995072.
        int hashCode = ((this.id.hashCode() * 31) + this.buttonText.hashCode()) * 31;
        Integer icon = this.icon;
        int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
        TicketListAction ticketListAction = this.action;
        return ((hashCode2 + (ticketListAction != null ? ticketListAction.hashCode() : 0)) * 31) + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The enabled field is printed under the label isEnabled.
        sb.append("TicketListBigButtonInverted(id=").append(this.id).append(", buttonText=").append(this.buttonText).append(", icon=").append(this.icon).append(", action=").append(this.action).append(", isEnabled=");
        return sb.append(this.enabled).append(')').toString();
    }

    public static final class Factory implements BindingDelegate {

        public Factory() {
        }

        @Override
        public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemBigButtonInvertedBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean isUpdate) {
            // These casts require the binding to be this layout's binding, the item to be a
            // TicketListBigButtonInverted, and the listener to be a ViewBinder or null; anything
            // else throws ClassCastException.
            ViewHolderTicketItemBigButtonInvertedBinding bind = (ViewHolderTicketItemBigButtonInvertedBinding) binding;
            final TicketListBigButtonInverted ticketListBigButtonInverted = (TicketListBigButtonInverted) diffable;
            final ViewBinder viewBinder = (ViewBinder) listener;
            // Enabled state and text are written on every bind, so a reused button never keeps the
            // previous item's values.
            bind.getRoot().setEnabled(ticketListBigButtonInverted.enabled);
            bind.getRoot().setText(ticketListBigButtonInverted.buttonText);
            Button button = bind.getRoot();
            // Hands the clicked item to the listener, if there is one.
            ExtensionKt.setOnClick(button, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    if (viewBinder != null) {
                        viewBinder.bindViews(ticketListBigButtonInverted);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
        }

        @Override
        public Class<TicketListBigButtonInverted> getItemClass() {
            // bind casts each item to this class, so this delegate must only receive items of the
            // type returned here.
            return TicketListBigButtonInverted.class;
        }

        /** Inflates the item layout, whose root is the button itself. */
        public static final class Inflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
            public static final Inflater INSTANCE = new Inflater();

            public Inflater() {
                // Arity 3 matches the three arguments of invoke; the owner class, name and
                // signature identify the static inflate method this function reference refers to.
                super(3, ViewHolderTicketItemBigButtonInvertedBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemBigButtonInvertedBinding;",
                        0);
            }

            @Override
            public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
                LayoutInflater inflater = (LayoutInflater) inflaterArg;
                ViewGroup parent = (ViewGroup) parentArg;
                boolean attachToParent = (Boolean) attachArg;
                // Inflating with attach set to false returns the inflated view itself rather than
                // the parent, which the binding needs as its root. The view is then added to the
                // parent by hand only when the caller asked for attachment.
                View root = inflater.inflate(R.layout.view_holder_ticket_item_big_button_inverted, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                Objects.requireNonNull(root, "rootView");
                // No child lookups are made: the root must itself be a Button, or this cast throws
                // ClassCastException, and it is passed to the binding as both arguments.
                Button button = (Button) root;
                return new ViewHolderTicketItemBigButtonInvertedBinding(button, button);
            }
        }
    }
}
