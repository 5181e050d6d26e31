/*
 * Models the ticket-list row that shows the truck behind, the current truck and the truck ahead,
 * and supplies the delegate that lays the row out. The nested Inflater inflates the layout and
 * resolves thirteen child views. If any is missing, it throws a NullPointerException naming the
 * first missing ID. bind hides the behind and ahead sections when their numbers are null and
 * writes all three numbers. On an update, bind first clears the root's layout transition and posts
 * a TrucksLayoutRunnable to the root. isContentSame matches any two instances, so only equals
 * reveals content changes, and getAction always returns null.
 */
package app.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.eltara.k.customer.R;
import databinding.ViewHolderTicketItemTrucksBehindAheadBinding;

import java.util.Objects;

public final class TicketListTruckBehindAhead implements TicketListItem {
    /**
     * Null means no truck ahead; bind then makes the truckAhead group invisible.
     */
    public final String aheadNumber;
    /**
     * Null means no truck behind; bind then makes the truckBehind group invisible.
     */
    public final String behindNumber;
    /**
     * Written to its view as given; bind does not check it for null.
     */
    public final String currentTruckNumber;
    public static final Factory factory = new Factory();

    /**
     * The parameter order is behind, current, ahead, which differs from the field declaration
     * order. All three are Strings, so swapped arguments compile without error.
     */
    public TicketListTruckBehindAhead(String behindNumber, String currentTruckNumber, String aheadNumber) {
        this.behindNumber = behindNumber;
        this.currentTruckNumber = currentTruckNumber;
        this.aheadNumber = aheadNumber;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        // Any two instances match regardless of their numbers. A change such as aheadNumber going
        // from "12" to "13" is visible only through equals, which compares all three fields.
        return diffable instanceof TicketListTruckBehindAhead;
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
        if (!(obj instanceof TicketListTruckBehindAhead)) {
            return false;
        }
        TicketListTruckBehindAhead ticketListTruckBehindAhead = (TicketListTruckBehindAhead) obj;
        if (!Objects.equals(this.behindNumber, ticketListTruckBehindAhead.behindNumber)) {
            return false;
        }
        if (!Objects.equals(this.currentTruckNumber, ticketListTruckBehindAhead.currentTruckNumber)) {
            return false;
        }
        return Objects.equals(this.aheadNumber, ticketListTruckBehindAhead.aheadNumber);
    }

    @Override
    public int hashCode() {
        // Each field may be null and then hashes as 0. Example: behind null, current "A" (65),
        // ahead null gives (0*31+65)*31+0 = 2015.
        String behind = this.behindNumber;
        int i = 0;
        int hashCode = (behind == null ? 0 : behind.hashCode()) * 31;
        String current = this.currentTruckNumber;
        hashCode = (hashCode + (current == null ? 0 : current.hashCode())) * 31;

        String ahead = this.aheadNumber;

        if (ahead != null) {
            i = ahead.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields are printed in constructor order: behind, current, ahead.
        sb.append("TicketListTruckBehindAhead(behindNumber=").append(this.behindNumber).append(", currentTruckNumber=").append(this.currentTruckNumber).append(", aheadNumber=");
        return sb.append(this.aheadNumber).append(')').toString();
    }

    public static final class Factory implements BindingDelegate {

        public Factory() {
        }

        @Override
        public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemTrucksBehindAheadBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean isUpdate) {
            // The casts require this layout's binding and a TicketListTruckBehindAhead item; the
            // listener and lifecycle owner are not read.
            ViewHolderTicketItemTrucksBehindAheadBinding detailBinding = (ViewHolderTicketItemTrucksBehindAheadBinding) binding;
            TicketListTruckBehindAhead ticketListTruckBehindAhead = (TicketListTruckBehindAhead) diffable;
            // Only on an update: clearing the LayoutTransition stops the root from animating the
            // visibility changes made below. The runnable is queued on the root's message queue,
            // so it runs after this call rather than inside it.
            if (isUpdate) {
                detailBinding.getRoot().setLayoutTransition(null);
                detailBinding.getRoot().post(new TrucksLayoutRunnable(detailBinding));
            }
            // INVISIBLE rather than GONE keeps the hidden section's space in the layout. Setting a
            // ConstraintLayout Group's visibility applies it to each view the group references.
            detailBinding.truckBehind.setVisibility(ticketListTruckBehindAhead.behindNumber == null ? View.INVISIBLE : View.VISIBLE);
            detailBinding.truckAhead.setVisibility(ticketListTruckBehindAhead.aheadNumber == null ? View.INVISIBLE : View.VISIBLE);
            // Numbers are written even when null, which empties the text, so a recycled view holds
            // no earlier number inside a hidden section.
            detailBinding.truckBehindNumber.setText(ticketListTruckBehindAhead.behindNumber);
            detailBinding.currentTruckNumber.setText(ticketListTruckBehindAhead.currentTruckNumber);
            detailBinding.truckAheadNumber.setText(ticketListTruckBehindAhead.aheadNumber);
        }

        @Override
        public Class<TicketListTruckBehindAhead> getItemClass() {
            return TicketListTruckBehindAhead.class;
        }

        /** Inflates the item layout and looks up its required child views. */
        public static final class Inflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
            public static final Inflater INSTANCE = new Inflater();

            public Inflater() {
                super(3, ViewHolderTicketItemTrucksBehindAheadBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemTrucksBehindAheadBinding;",
                        0);
            }

            @Override
            public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
                LayoutInflater inflater = (LayoutInflater) inflaterArg;
                ViewGroup parent = (ViewGroup) parentArg;
                boolean attachToParent = (Boolean) attachArg;
                // Inflated with attach set to false so the returned view is the layout root, not
                // the parent; attachment is done by hand below when requested.
                View root = inflater.inflate(R.layout.view_holder_ticket_item_trucks_behind_ahead, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                // missingId is set before each lookup, and each later lookup runs only if the
                // earlier ones succeeded. For example, if every view up to truckAheadIcon resolves
                // but truckAheadNumber does not, the error names truckAheadNumber and no further
                // lookup runs.
                int missingId = R.id.currentTruckIcon;
                ImageView currentTruckIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.currentTruckIcon);
                if (currentTruckIcon != null) {
                    missingId = R.id.currentTruckNumber;
                    TextView currentTruckNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.currentTruckNumber);
                    if (currentTruckNumber != null) {
                        missingId = R.id.currentTruckTitle;
                        TextView currentTruckTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.currentTruckTitle);
                        if (currentTruckTitle != null) {
                            missingId = R.id.truckAhead;
                            // truckAhead and truckBehind must be declared as ConstraintLayout
                            // Group helpers in the layout, or these casts throw
                            // ClassCastException.
                            Group truckAhead = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckAhead);
                            if (truckAhead != null) {
                                missingId = R.id.truckAheadDivider;
                                // The dividers are kept as plain View, so any view class is
                                // accepted under these IDs.
                                View truckAheadDivider = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckAheadDivider);
                                if (truckAheadDivider != null) {
                                    missingId = R.id.truckAheadIcon;
                                    ImageView truckAheadIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckAheadIcon);
                                    if (truckAheadIcon != null) {
                                        missingId = R.id.truckAheadNumber;
                                        TextView truckAheadNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckAheadNumber);
                                        if (truckAheadNumber != null) {
                                            missingId = R.id.truckAheadTitle;
                                            TextView truckAheadTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckAheadTitle);
                                            if (truckAheadTitle != null) {
                                                missingId = R.id.truckBehind;
                                                Group truckBehind = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckBehind);
                                                if (truckBehind != null) {
                                                    missingId = R.id.truckBehindDivider;
                                                    View truckBehindDivider = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckBehindDivider);
                                                    if (truckBehindDivider != null) {
                                                        missingId = R.id.truckBehindIcon;
                                                        ImageView truckBehindIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckBehindIcon);
                                                        if (truckBehindIcon != null) {
                                                            missingId = R.id.truckBehindNumber;
                                                            TextView truckBehindNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckBehindNumber);
                                                            if (truckBehindNumber != null) {
                                                                missingId = R.id.truckBehindTitle;
                                                                TextView truckBehindTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.truckBehindTitle);
                                                                if (truckBehindTitle != null) {
                                                                    // The root must be a ConstraintLayout. Several
                                                                    // arguments share a type (ImageView, TextView,
                                                                    // Group, View), so swapping two of them still
                                                                    // compiles but binds the wrong view.
                                                                    return new ViewHolderTicketItemTrucksBehindAheadBinding((ConstraintLayout) root,
                                                                            currentTruckIcon, currentTruckNumber, currentTruckTitle, truckAhead,
                                                                            truckAheadDivider, truckAheadIcon, truckAheadNumber, truckAheadTitle,
                                                                            truckBehind, truckBehindDivider, truckBehindIcon, truckBehindNumber,
                                                                            truckBehindTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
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
