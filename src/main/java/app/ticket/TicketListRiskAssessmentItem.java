/*
 * Row item showing one button with text, an optional icon and an action, plus a delegate that
 * inflates and binds it. RiskAssessmentInflater builds a ViewHolderTicketItemRiskAssessmentBinding
 * from a root ConstraintLayout and two MaterialButton children, failing with the missing child's
 * resource name. bind picks one of the binding's two buttons from shouldUseOutlinedButton, fills
 * it, shows it and gives it a click action. It hides the other button and clears that button's
 * listener. equals and hashCode use all four fields, but any two risk-assessment items count as
 * same content.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.databinding.ViewHolderTicketItemRiskAssessmentBinding;
import com.eltara.k.customer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListRiskAssessmentItem implements TicketListItem {
    public static final RiskAssessmentDelegate Companion = new RiskAssessmentDelegate(null);
    public final String buttonText;
    /**
     * Drawable resource id for the button icon, or null for no icon.
     */
    public final Integer iconId;
    /**
     * Selects which of the binding's two buttons bind shows; the other is hidden.
     */
    public final boolean shouldUseOutlinedButton;
    public final TicketListAction action;

    public static final class RiskAssessmentDelegate implements BindingDelegate {

        public static final class RiskAssessmentInflater extends FunctionReferenceImpl implements Function3 {
            public static final RiskAssessmentInflater INSTANCE = new RiskAssessmentInflater();

            public RiskAssessmentInflater() {
                super(3, ViewHolderTicketItemRiskAssessmentBinding.class, "inflate",
                        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemRiskAssessmentBinding;",
                        0);
            }

            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                // The generic invoke casts its arguments and unboxes the Boolean, so a null flag
                // throws.
                return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
            }

            public final ViewHolderTicketItemRiskAssessmentBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean booleanValue) {
                boolean attachToParent = booleanValue.booleanValue();
                Intrinsics.checkNotNullParameter(inflater, "p0");
                View inflate = inflater.inflate(R.layout.view_holder_ticket_item_risk_assessment, parent, false);
                if (attachToParent) {
                    parent.addView(inflate);
                }
                // Tracks the id of the view being looked up, for the error message
                int i = R.id.riskAssessmentFilledButton;
                // The filled button is looked up before the outlined one, so when both are absent
                // the message names riskAssessmentFilledButton.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.riskAssessmentFilledButton);
                if (materialButton != null) {
                    i = R.id.riskAssessmentOutlinedButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.riskAssessmentOutlinedButton);
                    if (materialButton2 != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
                        return new ViewHolderTicketItemRiskAssessmentBinding((ConstraintLayout) inflate, materialButton, materialButton2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
            MaterialButton materialButton;
            ViewHolderTicketItemRiskAssessmentBinding binding = (ViewHolderTicketItemRiskAssessmentBinding) viewBinding;
            TicketListRiskAssessmentItem item = (TicketListRiskAssessmentItem) diffable;
            ViewBinder viewBinder = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // true shows secondaryButton and hides primaryButton; false does the reverse.
            if (item.shouldUseOutlinedButton) {
                materialButton = binding.secondaryButton;
            } else {
                materialButton = binding.primaryButton;
            }
            MaterialButton materialButton2 = item.shouldUseOutlinedButton ? binding.primaryButton : binding.secondaryButton;
            // A null button field skips that half of the update rather than throwing.
            if (materialButton != null) {
                materialButton.setText(item.buttonText);
                Integer num = item.iconId;
                // unit records whether an icon was set; if it stays null, iconId was null and the
                // icon is cleared, so a reused view does not keep an earlier item's icon.
                Unit unit = null;
                if (num != null) {
                    materialButton.setIconResource(num.intValue());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    materialButton.setIcon(null);
                }
                // Visibility is set to VISIBLE every time because the same button may have been
                // GONE for an earlier item with the other style.
                materialButton.setVisibility(View.VISIBLE);
                // The button's click runs a RiskAssessmentClickAction built from the listener and
                // the item.
                ExtensionKt.setOnClick(materialButton, new RiskAssessmentClickAction(viewBinder, item));
            }
            if (materialButton2 != null) {
                // Clearing the listener keeps the hidden button from holding a click action bound
                // to an earlier item.
                materialButton2.setOnClickListener(null);
                materialButton2.setVisibility(View.GONE);
            }
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemRiskAssessmentBinding> getInflater() {
            // One shared inflater instance serves every row.
            return RiskAssessmentInflater.INSTANCE;
        }

        @Override
        public Class<TicketListRiskAssessmentItem> getItemClass() {
            return TicketListRiskAssessmentItem.class;
        }

        /**
         * The marker argument is ignored; Companion is created with null.
         */
        public RiskAssessmentDelegate(DefaultConstructorMarker marker) {
        }
    }

    public TicketListRiskAssessmentItem(String buttonText, Integer iconId, boolean shouldUseOutlinedButton, TicketListAction action) {
        // Only buttonText is checked here; iconId may be null.
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.buttonText = buttonText;
        this.iconId = iconId;
        this.shouldUseOutlinedButton = shouldUseOutlinedButton;
        this.action = action;
    }

    @Override
    public TicketListAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Matches any other risk-assessment item, whatever its text, icon, style or action.
        return diffable instanceof TicketListRiskAssessmentItem;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TicketListRiskAssessment(buttonText=");
        builder.append(this.buttonText);
        builder.append(", iconId=");
        builder.append(this.iconId);
        builder.append(", shouldUseOutlinedButton=");
        builder.append(this.shouldUseOutlinedButton);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        // Example: with iconId null and shouldUseOutlinedButton true, the result is ((t * 31 + 0)
        // * 31 + 1) * 31 + a, where t and a are the buttonText and action hashes.
        int hashCode = this.buttonText.hashCode() * 31;
        Integer num = this.iconId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        int i2 = this.shouldUseOutlinedButton ? 1 : 0;
        return ((hashCode2 + i2) * 31) + this.action.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketListRiskAssessmentItem)) {
            return false;
        }
        TicketListRiskAssessmentItem ticketListRiskAssessmentItem = (TicketListRiskAssessmentItem) obj;
        return Intrinsics.areEqual(this.buttonText, ticketListRiskAssessmentItem.buttonText) && Intrinsics.areEqual(this.iconId, ticketListRiskAssessmentItem.iconId) && this.shouldUseOutlinedButton == ticketListRiskAssessmentItem.shouldUseOutlinedButton && Intrinsics.areEqual(this.action, ticketListRiskAssessmentItem.action);
    }
}
