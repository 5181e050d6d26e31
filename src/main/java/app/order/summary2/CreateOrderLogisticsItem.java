/*
 * Represents one logistics row of an order summary (date, order reference, address, job site,
 * purchase order and reservation info) as an immutable value, and binds it into a list row through
 * the nested view holder. The constructor resolves the row's action from a default-mask bit.
 * equals and hashCode cover all eight fields, while isSameContent matches any two rows of this
 * type. The holder's bindItem fills the views and installs a click dispatcher; updateItem only
 * refills the views.
 */
package app.order.summary2;

import android.view.View;
import android.widget.TextView;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.notifications2.ClickDispatcher;
import app.ui.text.TextFormatter;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderLogisticsItem implements SummaryRow {
    /**
     * Resolved at construction, so it is EditOrderMix rather than the passed-in action whenever
     * bit 0x80 of defaults is set.
     */
    public final SummaryAction action;
    public final String address;
    public final String date;
    public final String jobSite;
    /**
     * True for the final row of its group; bindLogistics uses it to pick the background drawable
     * and to hide the divider.
     */
    public final boolean last;
    public final String orderReference;
    public final String purchaseOrder;
    public final String reservedOrderInfo;

    /**
     * Only bit 0x80 of defaults is read. For example, defaults 128 ignores action and uses
     * EditOrderMix, while defaults 0 or 0x7F keeps the given action, even a null one.
     */
    public CreateOrderLogisticsItem(String date, String orderReference, String address, String jobSite, String purchaseOrder, String reservedOrderInfo, boolean last, SummaryAction action, int defaults) {
        SummaryAction resolvedAction;
        // bit 0x80 of the mask selects the default action
        if ((defaults & 128) != 0) {
            resolvedAction = SummaryAction.EditOrderMix.INSTANCE;
        } else {
            resolvedAction = action;
        }
        this.date = date;
        this.orderReference = orderReference;
        this.address = address;
        this.jobSite = jobSite;
        this.purchaseOrder = purchaseOrder;
        this.reservedOrderInfo = reservedOrderInfo;
        this.last = last;
        this.action = resolvedAction;
    }

    @Override
    public SummaryAction getAction() {
        return this.action;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        if (entry instanceof CreateOrderLogisticsItem) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateOrderLogisticsItem)) {
            return false;
        }
        CreateOrderLogisticsItem logisticsItem2 = (CreateOrderLogisticsItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so the nullable strings and the action
        // compare without throwing; last is compared as a primitive.
        if (!Intrinsics.areEqual(this.date, logisticsItem2.date) || !Intrinsics.areEqual(this.orderReference, logisticsItem2.orderReference) || !Intrinsics.areEqual(this.address, logisticsItem2.address) || !Intrinsics.areEqual(this.jobSite, logisticsItem2.jobSite) || !Intrinsics.areEqual(this.purchaseOrder, logisticsItem2.purchaseOrder) || !Intrinsics.areEqual(this.reservedOrderInfo, logisticsItem2.reservedOrderInfo) || this.last != logisticsItem2.last || !Intrinsics.areEqual(this.action, logisticsItem2.action)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // date and orderReference are dereferenced directly, so both must be non-null or this
        // throws NullPointerException; the other strings hash as 0 when null. Example: date hash 1
        // and orderReference hash 2 give (2 + 1*31)*31 = 1023 before address is added.
        int hash = (this.orderReference.hashCode() + this.date.hashCode() * 31) * 31;
        String address = this.address;
        int withAddress = (hash + (address == null ? 0 : address.hashCode())) * 31;
        String jobSite = this.jobSite;
        int withJobSite = (withAddress + (jobSite == null ? 0 : jobSite.hashCode())) * 31;
        String purchaseOrder = this.purchaseOrder;
        int withPurchaseOrder = (withJobSite + (purchaseOrder == null ? 0 : purchaseOrder.hashCode())) * 31;
        String reservedOrderInfo = this.reservedOrderInfo;
        int withReservedOrderInfo = (withPurchaseOrder + (reservedOrderInfo != null ? reservedOrderInfo.hashCode() : 0)) * 31;
        int lastBit = this.last ? 1 : 0;
        // action is also dereferenced directly, so a null action makes hashCode throw; last adds 1
        // or 0 before the final multiply by 31.
        return this.action.hashCode() + ((withReservedOrderInfo + lastBit) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Logistics(date=");
        sb.append(this.date);
        sb.append(", orderReference=");
        sb.append(this.orderReference);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", jobSite=");
        sb.append(this.jobSite);
        sb.append(", purchaseOrder=");
        sb.append(this.purchaseOrder);
        sb.append(", reservedOrderInfo=");
        sb.append(this.reservedOrderInfo);
        sb.append(", isLast=");
        sb.append(this.last);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(')');
        return sb.toString();
    }

    public static final class LogisticsViewHolder extends ListViewHolder {
        public static final int ZERO = 0;
        public LogisticsViewHolder(View view) {
            super(view);
        }

        public void bindLogistics(CreateOrderLogisticsItem logisticsItem2) {
            View view = this.itemView;
            // Each view is looked up by id and skipped when absent, so a layout lacking one of
            // these ids still binds without error.
            TextView textView = (TextView) view.findViewById(R.id.dayHeader);
            if (textView != null) {
                textView.setText(logisticsItem2.date);
            }
            TextView textView2 = (TextView) view.findViewById(R.id.orderReference);
            if (textView2 != null) {
                textView2.setText(logisticsItem2.orderReference);
            }
            TextView textView3 = (TextView) view.findViewById(R.id.address);
            if (textView3 != null) {
                textView3.setText(logisticsItem2.address);
            }
            TextView textView4 = (TextView) view.findViewById(R.id.jobsite);
            if (textView4 != null) {
                textView4.setText(logisticsItem2.jobSite);
            }
            TextView textView5 = (TextView) view.findViewById(R.id.purchaseOrder);
            if (textView5 != null) {
                // The two optional strings go through TextFormatter.setTextOrHide instead of plain
                // setText.
                TextFormatter.setTextOrHide(textView5, logisticsItem2.purchaseOrder);
            }
            TextView textView6 = (TextView) view.findViewById(R.id.reservedOrderInfo);
            if (textView6 != null) {
                TextFormatter.setTextOrHide(textView6, logisticsItem2.reservedOrderInfo);
            }
            // Every row starts with the top-edged background; only the last row swaps to the
            // drawable with both edges, and its divider is set to GONE while every other row's
            // divider is VISIBLE.
            int backgroundRes = R.drawable.summary_logistics_top;
            if (logisticsItem2.last) {
                backgroundRes = R.drawable.summary_logistics_top_and_bottom;
            }
            view.setBackgroundResource(backgroundRes);
            View divider = view.findViewById(R.id.divider);
            if (divider != null) {
                divider.setVisibility(!logisticsItem2.last ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            CreateOrderLogisticsItem logisticsItem2 = (CreateOrderLogisticsItem) entry;
            bindLogistics(logisticsItem2);
            // Each full bind replaces any earlier listener with a new ClickDispatcher that
            // captures this item, the binder and the holder.
            this.itemView.setOnClickListener(new ClickDispatcher(viewBinder, logisticsItem2, this));
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            // Refreshes the views only; the click listener from the last bindItem stays in place,
            // still holding the item it was created with.
            bindLogistics((CreateOrderLogisticsItem) entry);
        }
    }
}
