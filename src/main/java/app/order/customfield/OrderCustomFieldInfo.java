/*
 * List item for an informational row, keyed by an id string. Its FACTORY inflates the info layout
 * and builds InfoViewHolder. Every OrderCustomFieldInfo counts as the same row with the same
 * content, so the id matters only to equals and hashCode.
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

public final class OrderCustomFieldInfo implements Diffable {
    public static final InfoHolderFactory FACTORY = new InfoHolderFactory(null);
    public final String id;

    public OrderCustomFieldInfo(String str) {
        this.id = str;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // The id is not compared, so two info items with different ids report equal content.
        if (!(diffable instanceof OrderCustomFieldInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderCustomFieldInfo)) {
            return false;
        }
        OrderCustomFieldInfo other = (OrderCustomFieldInfo) obj;
        // areEqual handles a null id on either side.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return "OrderCustomFieldInfo(id=" + this.id + ')';
    }

    public static final class InfoHolderFactory implements ViewHolderFactory<OrderCustomFieldInfo, CreateOrderFieldsPresenter> {
        /**
         * The marker is ignored, and FACTORY passes null.
         */
        public InfoHolderFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public BaseViewHolder<OrderCustomFieldInfo, CreateOrderFieldsPresenter> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new InfoViewHolder(view);
        }

        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            // Example: infos with ids "a" and "b" are the same item here and the same content
            // above, yet they are not equal.
            return diffable instanceof OrderCustomFieldInfo;
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_custom_order_field_info;
        }
    }
}
