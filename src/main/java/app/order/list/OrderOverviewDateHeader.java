/*
 * Models a day heading row in the order list, holding the text to show and the date it stands for.
 * It implements `DatedOrderItem` by returning that date, while the display uses only the text. A
 * single shared `Delegate` inflates the row through `OrderOverviewDateHeaderInflater` and writes
 * `dayHeader` into the binding's `secondText` view.
 */
package app.order.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ListItem;

import databinding.DayHeaderBinding;

import kotlin.jvm.functions.Function3;

public final class OrderOverviewDateHeader implements OrderListRow, ListItem, DatedOrderItem {
    /**
     * Stateless, so one instance serves every date header; the marker argument is ignored.
     */
    public static final Delegate DELEGATE = new Delegate(null);
    public final String dayHeader;
    public final org.threeten.bp.LocalDate localDate;

    public OrderOverviewDateHeader(String dayHeader, org.threeten.bp.LocalDate localDate) {
        this.dayHeader = dayHeader;
        this.localDate = localDate;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diffable, "other");
        // Headers match by their text only, so two dates with the same label count as the same
        // row.
        return (diffable instanceof OrderOverviewDateHeader) && kotlin.jvm.internal.Intrinsics.areEqual(this.dayHeader, ((OrderOverviewDateHeader) diffable).dayHeader);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderOverviewDateHeader)) {
            return false;
        }
        OrderOverviewDateHeader other = (OrderOverviewDateHeader) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.dayHeader, other.dayHeader) && kotlin.jvm.internal.Intrinsics.areEqual(this.localDate, other.localDate);
    }

    @Override
    public int hashCode() {
        // `dayHeader` is hashed directly and so must be non-null here; a null `localDate` adds 0.
        int hashCode = this.dayHeader.hashCode() * 31;
        org.threeten.bp.LocalDate localDate = this.localDate;
        return hashCode + (localDate == null ? 0 : localDate.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderOverviewDateHeader(dayHeader=");
        builder.append(this.dayHeader);
        builder.append(", localDate=");
        builder.append(this.localDate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public org.threeten.bp.LocalDate getLocalDate() {
        return this.localDate;
    }

    public static final class Delegate implements BindingDelegate {
        public Delegate(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, DayHeaderBinding> getInflater() {
            return OrderOverviewDateHeaderInflater.INSTANCE;
        }

        @Override
        public void bind(androidx.viewbinding.ViewBinding binding, Diffable diffable, Object binder, LifecycleOwner lifecycleOwner, boolean flag) {
            DayHeaderBinding dayHeaderBinding = (DayHeaderBinding) binding;
            OrderOverviewDateHeader item = (OrderOverviewDateHeader) diffable;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayHeaderBinding, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Only the text reaches the view; `localDate` is not shown.
            dayHeaderBinding.secondText.setText(item.dayHeader);
        }

        @Override
        public Class<OrderOverviewDateHeader> getItemClass() {
            return OrderOverviewDateHeader.class;
        }
    }
}
