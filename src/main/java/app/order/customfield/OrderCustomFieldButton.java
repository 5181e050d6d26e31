/*
 * List item for the continue button, carrying only whether the button is hidden. Its FACTORY names
 * the layout to inflate and creates ButtonViewHolder. It treats any two button items as the same
 * row, while isContentSame compares the hidden flag, so a change in the flag alone shows up as a
 * content change of that one row.
 */
package app.order.customfield;

import android.view.View;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;

import app.orders.fields.CreateOrderFieldsPresenter;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCustomFieldButton implements Diffable {
    public static final ButtonHolderFactory FACTORY = new ButtonHolderFactory(null);
    public final boolean isInVisible;

    public OrderCustomFieldButton(boolean isInVisible) {
        this.isInVisible = isInVisible;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Example: items with false and true are the same item but differ in content.
        if (!(diffable instanceof OrderCustomFieldButton) || ((OrderCustomFieldButton) diffable).isInVisible != this.isInVisible) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderCustomFieldButton)) {
            return false;
        }
        OrderCustomFieldButton other = (OrderCustomFieldButton) obj;
        return this.isInVisible == other.isInVisible;
    }

    public int hashCode() {
        // Agrees with equals, since the flag is the only field compared.
        return this.isInVisible ? 1 : 0;
    }

    public String toString() {
        return "OrderCustomFieldButton(isInVisible=" + this.isInVisible + ')';
    }

    public static final class ButtonHolderFactory implements ViewHolderFactory<OrderCustomFieldButton, CreateOrderFieldsPresenter> {
        /**
         * The marker argument is ignored, and FACTORY passes null.
         */
        public ButtonHolderFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public BaseViewHolder<OrderCustomFieldButton, CreateOrderFieldsPresenter> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new ButtonViewHolder(view);
        }

        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            // Identity is by type alone; the hidden flag is not compared here.
            return diffable instanceof OrderCustomFieldButton;
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_custom_order_field_button;
        }
    }
}
