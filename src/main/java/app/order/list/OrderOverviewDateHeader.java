package app.order.list;

import android.support.v4.media.d_2;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ListItem;

import databinding.DayHeaderBinding;

import nu.q_2;

/**
 * Day separator row in the order list. It holds the display text and a date that may be null.
 */
public final class OrderOverviewDateHeader implements OrderListItem, ListItem, DatedItem {
    public static final Delegate DELEGATE = new Delegate(null);
    public final String dayHeader;
    public final xv.i_2 localDate;

    public OrderOverviewDateHeader(String dayHeader, xv.i_2 localDate) {
        this.dayHeader = dayHeader;
        this.localDate = localDate;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        xo.c_2.e(diffable, "other");
        // Only dayHeader is compared, so headers with the same text but different dates count as
        // the same content.
        return (diffable instanceof OrderOverviewDateHeader) && xo.c_2.a(this.dayHeader, ((OrderOverviewDateHeader) diffable).dayHeader);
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
        return xo.c_2.a(this.dayHeader, other.dayHeader) && xo.c_2.a(this.localDate, other.localDate);
    }

    @Override
    public int hashCode() {
        // dayHeader must not be null here. A null localDate contributes 0.
        int hashCode = this.dayHeader.hashCode() * 31;
        xv.i_2 localDate = this.localDate;
        return hashCode + (localDate == null ? 0 : localDate.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("OrderOverviewDateHeader(dayHeader=");
        builder.append(this.dayHeader);
        builder.append(", localDate=");
        builder.append(this.localDate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public xv.i_2 getLocalDate() {
        return this.localDate;
    }

    public static final class Delegate implements BindingDelegate {
        public Delegate(ou.f_2 marker) {
        }

        @Override
        public q_2<LayoutInflater, ViewGroup, Boolean, DayHeaderBinding> getInflater() {
            return OrderOverviewDateHeaderInflater.INSTANCE;
        }

        @Override
        public void bind(o1.a_2 binding, Diffable diffable, Object binder, LifecycleOwner lifecycleOwner, boolean flag) {
            DayHeaderBinding dayHeaderBinding = (DayHeaderBinding) binding;
            OrderOverviewDateHeader item = (OrderOverviewDateHeader) diffable;
            xo.c_2.e(dayHeaderBinding, "<this>");
            xo.c_2.e(item, "item");
            xo.c_2.e(lifecycleOwner, "lifecycleOwner");
            // Only the text is bound; localDate is never shown by this row.
            dayHeaderBinding.secondText.setText(item.dayHeader);
        }

        @Override
        public Class<OrderOverviewDateHeader> getItemClass() {
            return OrderOverviewDateHeader.class;
        }
    }
}
