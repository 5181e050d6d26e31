/*
 * List item model for a text row with an optional checkmark, plus the adapter delegate that draws
 * it. The adapter inflates the row through TextInflateReference. Bind then sets the row's enabled
 * state and click handler, shows or hides the checkmark, writes the label and adjusts the divider
 * for the last row. Clicks pass the item's text to an optional listener via TextClickAction.
 * equals and hashCode cover all four fields, while isContentSame compares only the text.
 */
package privaza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.galrabex.GalraBexListener;
import app.ui.binding.GalraBexTextBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexTextItem implements Diffable {
    public final boolean checkmarkVisible;
    public final boolean enabled;
    public final boolean last;
    public final String text;
    /**
     * Shared, stateless delegate for this item type.
     */
    public static final GalraBexTextFactory factory = new GalraBexTextFactory(null);

    public GalraBexTextItem(String str, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        this.checkmarkVisible = z;
        this.enabled = z2;
        this.last = z3;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Text alone decides content identity, so toggling the checkmark, enabled state or last
        // flag leaves the content the same while equals reports a change.
        return (diffable instanceof GalraBexTextItem) && Intrinsics.areEqual(((GalraBexTextItem) diffable).text, this.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalraBexTextItem)) {
            return false;
        }
        GalraBexTextItem galraBexTextItem = (GalraBexTextItem) obj;
        if (!Intrinsics.areEqual(this.text, galraBexTextItem.text) || this.checkmarkVisible != galraBexTextItem.checkmarkVisible || this.enabled != galraBexTextItem.enabled || this.last != galraBexTextItem.last) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier combination with each flag counted as 1 or 0. Example: text "A" (hash 65)
        // with only last set gives ((65*31+0)*31+0)*31+1 = 1936416.
        int hashCode = this.text.hashCode() * 31;
        int checkmarkVisible = this.checkmarkVisible ? 1 : 0;
        int i3 = (hashCode + (checkmarkVisible != 0 ? 1 : checkmarkVisible)) * 31;
        int enabled = this.enabled ? 1 : 0;
        int i5 = (i3 + (enabled != 0 ? 1 : enabled)) * 31;
        int last = this.last ? 1 : 0;
        return i5 + (last == 0 ? last : 1);
    }

    @Override
    public String toString() {
        return "GalraBexTextListItem(text=" + this.text + ", isCheckmarkVisible=" + this.checkmarkVisible + ", isEnabled=" + this.enabled + ", isLast=" + this.last + ')';
    }

    /**
     * Tells the adapter the handled item class, its inflater and how to bind an item to the row.
     */
    public static final class GalraBexTextFactory implements BindingDelegate {
        public GalraBexTextFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public Class<GalraBexTextItem> getItemClass() {
            return GalraBexTextItem.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, GalraBexTextBinding> getInflater() {
            return TextInflateReference.INSTANCE;
        }

        /**
         * The binding, item and argument are cast without checks. The argument must be a
         * GalraBexListener or null.
         */
        @Override
        public void bind(ViewBinding binding, Diffable diffable, Object argument, LifecycleOwner lifecycleOwner, boolean isInitialBind) {
            GalraBexTextBinding galraBexTextBinding = (GalraBexTextBinding) binding;
            GalraBexTextItem galraBexTextItem = (GalraBexTextItem) diffable;
            GalraBexListener galraBexListener = (GalraBexListener) argument;
            // The null checks follow the casts, so a wrong type fails with ClassCastException
            // before them.
            Intrinsics.checkNotNullParameter(galraBexTextBinding, "<this>");
            Intrinsics.checkNotNullParameter(galraBexTextItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            galraBexTextBinding.rootView.setEnabled(galraBexTextItem.enabled);
            ConstraintLayout constraintLayout = galraBexTextBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            // A fresh action per bind makes a recycled row report the text of the item now shown.
            ExtensionKt.setOnClick(constraintLayout, new TextClickAction(galraBexListener, galraBexTextItem));
            View checkmark = galraBexTextBinding.checkmark;
            Intrinsics.checkNotNullExpressionValue(checkmark, "checkmark");
            // GONE rather than INVISIBLE, so a hidden checkmark takes no space in the layout.
            checkmark.setVisibility(galraBexTextItem.checkmarkVisible ? View.VISIBLE : View.GONE);
            galraBexTextBinding.label.setText(galraBexTextItem.text);
            View view = galraBexTextBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "divider");
            // Passes the last flag and the large-margin dimension resource to setDividerMargin, so
            // the divider is set up according to the row's position.
            ViewExtensionsKt.setDividerMargin(view, galraBexTextItem.last, R.dimen.marginLarge);
        }
    }
}
