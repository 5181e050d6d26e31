/*
 * Describes the single "unknown profiles" row of a list and how to draw it. UnknownProfileItem
 * carries the row's display flags and badge text. UnknownProfileFactory, reached through the
 * static FACTORY, gives the adapter the layout inflater (UnknownProfileInflater). In bind it
 * copies the item's flags onto that layout's views and wires a click that calls
 * selectUnknownProfiles on the payload's FilterActions. The adapter must pass a
 * ViewHolderUnknownForemanBinding, an UnknownProfileItem and a FilterActions payload or null,
 * because bind casts all three.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.ui.binding.ViewHolderUnknownForemanBinding;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import filter.chips.FilterActions;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UnknownProfileItem implements Diffable {

    /**
     * Not final, unlike the other fields, so selection can change on an existing instance. Because
     * equals and hashCode read it, changing it changes both.
     */
    public boolean isSelected;
    public final boolean showBadge;

    /**
     * Text shown in the badge; the constructor rejects null.
     */
    public final String badgeCounter;
    public final boolean showDigitalBadge;
    public final boolean isLast;

    @Override
    public boolean isContentSame(adapters.Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two instances count as the same content whatever their fields hold; equals does the
        // full field comparison.
        return other instanceof app.jobsite.view.UnknownProfileItem;
    }

    @Override
    public java.lang.String toString() {
        return "UnknownProfiles(" + "isSelected=" + isSelected + ", showBadge=" + showBadge + ", badgeCounter=" + badgeCounter + ", showDigitalBadge=" + showDigitalBadge + ", isLast=" + isLast + ')';
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 in declaration order, wrapping on int overflow.
        // For example, isSelected true, the other flags false and badge hash H give 923521 + 961 *
        // H.
        return (((((((((isSelected ? 1 : 0) * 31) + (showBadge ? 1 : 0)) * 31) + badgeCounter.hashCode()) * 31) + (showDigitalBadge ? 1 : 0)) * 31) + (isLast ? 1 : 0));
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if ((this) == other) return true;
        if (!(other instanceof app.jobsite.view.UnknownProfileItem)) return false;
        app.jobsite.view.UnknownProfileItem unknownProfileItem = (app.jobsite.view.UnknownProfileItem) other;
        if (isSelected != unknownProfileItem.isSelected) return false;
        if (showBadge != unknownProfileItem.showBadge) return false;
        if (!Intrinsics.areEqual(badgeCounter, unknownProfileItem.badgeCounter)) return false;
        if (showDigitalBadge != unknownProfileItem.showDigitalBadge) return false;
        return isLast == unknownProfileItem.isLast;
    }

    public UnknownProfileItem(boolean isSelected, boolean showBadge, java.lang.String badgeCounter, boolean showDigitalBadge, boolean isLast) {
        Intrinsics.checkNotNullParameter(badgeCounter, "badgeCounter");
        this.isSelected = isSelected;
        this.showBadge = showBadge;
        this.badgeCounter = badgeCounter;
        this.showDigitalBadge = showDigitalBadge;
        this.isLast = isLast;
    }

    public static final class UnknownProfileFactory implements adapters.BindingDelegate {

        @Override
        public kotlin.jvm.functions.Function3<android.view.LayoutInflater, android.view.ViewGroup, java.lang.Boolean, ViewHolderUnknownForemanBinding> getInflater() {
            return app.jobsite.view.UnknownProfileItem.UnknownProfileFactory.UnknownProfileInflater.INSTANCE;
        }

        @Override
        public java.lang.Class<UnknownProfileItem> getItemClass() {
            return UnknownProfileItem.class;
        }

        @Override
        public void bind(ViewBinding viewBinding, adapters.Diffable item, java.lang.Object payload, LifecycleOwner lifecycleOwner, boolean isTablet) {
            ViewHolderUnknownForemanBinding binding = (ViewHolderUnknownForemanBinding) viewBinding;
            UnknownProfileItem unknownProfileItem = (UnknownProfileItem) item;
            filter.chips.FilterActions filterActions = (filter.chips.FilterActions) payload;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(unknownProfileItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection toggles.
            if (unknownProfileItem.isSelected) {
                binding.iconView.setImageResource(R.drawable.ic_eye);
                binding.iconView.setVisibility(View.VISIBLE);
            } else {
                binding.iconView.setVisibility(View.INVISIBLE);
            }
            android.widget.TextView badge = binding.badge;
            // setSelected passes the row's selection to both badges. Unlike the icon, a hidden
            // badge is GONE and frees its space.
            badge.setSelected(unknownProfileItem.isSelected);
            badge.setVisibility(unknownProfileItem.showBadge ? View.VISIBLE : View.GONE);
            badge.setText(unknownProfileItem.badgeCounter);
            android.view.View digitalBadge = binding.digitalBadge;
            digitalBadge.setSelected(unknownProfileItem.isSelected);
            digitalBadge.setVisibility(unknownProfileItem.showDigitalBadge ? View.VISIBLE : View.GONE);
            // Cloning the current constraints first keeps every other constraint when applyTo
            // writes the set back; only the divider's start edge changes.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            // 6 is ConstraintSet.START and 0 is ConstraintSet.PARENT_ID. The last row's divider
            // starts at the parent's start; every other row's divider starts where the item text
            // starts.
            constraintSet.connect(R.id.divider, 6, unknownProfileItem.isLast ? 0 : R.id.listItemText, 6);
            constraintSet.applyTo(binding.rootLayout);
            androidx.constraintlayout.widget.ConstraintLayout root = binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The click action is rebuilt on every bind, so a recycled view calls the payload from
            // its latest bind.
            com.eltara.k.common.app.ExtensionKt.setOnClick(root, new UnknownProfilesClickAction(filterActions));
        }

        /**
         * The marker argument is ignored; FACTORY is the instance the class creates for itself.
         */
        public UnknownProfileFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Function-reference object that builds the binding for
         * R.layout.view_holder_unknown_foreman; its single INSTANCE is what getInflater returns.
         */
        public static final class UnknownProfileInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {

            public static final app.jobsite.view.UnknownProfileItem.UnknownProfileFactory.UnknownProfileInflater INSTANCE = new app.jobsite.view.UnknownProfileItem.UnknownProfileFactory.UnknownProfileInflater();

            @Override
            public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
                android.view.LayoutInflater p0 = (android.view.LayoutInflater) layoutInflater;
                android.view.ViewGroup viewGroup1 = (android.view.ViewGroup) viewGroup;
                boolean attachToParent1 = (boolean) attachToParent;
                Intrinsics.checkNotNullParameter(p0, "p0");
                // Inflating with attach false returns the layout's own root, which the lookups
                // below need. When attachToParent is true, that root is then added to the parent
                // by hand.
                View view = p0.inflate(R.layout.view_holder_unknown_foreman, viewGroup1, false);
                if (attachToParent1) {
                    viewGroup1.addView(view);
                }
                // missingId is advanced before each lookup, so an absent child is reported by the
                // first one missing, in the order badge, digitalBadge, divider, listItemIcon,
                // listItemSubText, listItemText. For example, with badge found and digitalBadge
                // absent, the error names digitalBadge.
                int missingId = R.id.badge;
                TextView badge = (TextView) ViewBindings.findChildViewById(view, R.id.badge);
                if (badge != null) {
                    missingId = R.id.digitalBadge;
                    View digitalBadge = ViewBindings.findChildViewById(view, R.id.digitalBadge);
                    if (digitalBadge != null) {
                        missingId = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.listItemIcon;
                            ImageView listItemIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.listItemIcon);
                            if (listItemIcon != null) {
                                missingId = R.id.listItemSubText;
                                TextView listItemSubText = (TextView) ViewBindings.findChildViewById(view, R.id.listItemSubText);
                                if (listItemSubText != null) {
                                    missingId = R.id.listItemText;
                                    TextView listItemText = (TextView) ViewBindings.findChildViewById(view, R.id.listItemText);
                                    if (listItemText != null) {
                                        // Reached only when all six children exist; the root is
                                        // cast to ConstraintLayout.
                                        return new ViewHolderUnknownForemanBinding((ConstraintLayout) view, badge, digitalBadge, divider, listItemIcon, listItemSubText, listItemText);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public UnknownProfileInflater() {
                // Arity 3 plus the owner, name and JVM signature describe the binding's inflate
                // method that this reference stands for.
                super(3, ViewHolderUnknownForemanBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUnknownForemanBinding;", 0);
            }

        }

    }

    /**
     * Shared factory instance the adapter uses for this item class.
     */
    public static final app.jobsite.view.UnknownProfileItem.UnknownProfileFactory FACTORY = new app.jobsite.view.UnknownProfileItem.UnknownProfileFactory(null);

}
