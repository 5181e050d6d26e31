/*
 * Models the logistics block of an order summary and binds it through the nested holder. The block
 * holds the date, state resources, order reference, address, job site, purchase order and
 * reserved-order text. The row carries whatever action its creator supplied, and equals and
 * hashCode cover all eleven fields. On bind, the holder fills each view it finds, picks the
 * background and divider from isLast, and wires two click paths. The whole row gets a
 * ClickDispatcher built from the binder, row and holder. The date header sends the binder a copy
 * of the row whose action is EditOrderAdditionalInformation. Updates rebind the views and the
 * header callback but keep the row listener from first bind.
 */
package app.order.summary2;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.notifications2.ClickDispatcher;
import app.ui.text.TextFormatter;

public final class LogisticsItem implements SummaryRow {
    public final String address;
    public final String date;
    /**
     * Marks the final logistics row: it selects the top-and-bottom background and removes the
     * divider.
     */
    public final boolean isLast;
    public final String jobSite;
    public final String orderReference;
    public final String purchaseOrder;
    public final String reservedOrderInfo;
    /**
     * Passed to TextView.setText(int), so it is used as a string resource id, not as a number to
     * display.
     */
    public final int orderState;
    /**
     * Drawable resource id for the status icon.
     */
    public final int orderStateIcon;
    /**
     * Colour resource id, resolved with ContextCompat.getColor against the status view's context.
     */
    public final int orderStateColor;
    /**
     * Nullable; getAction returns it as-is and hashCode maps null to 0.
     */
    public final SummaryAction action;

    /**
     * Only date and orderReference are null-checked; the other strings may be null, and equals and
     * hashCode handle that case.
     */
    public LogisticsItem(String date, int orderState, int orderStateIcon, int orderStateColor, String orderReference, String address, String jobSite, String purchaseOrder, String reservedOrderInfo, boolean isLast, SummaryAction action) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(orderReference, "orderReference");
        this.date = date;
        this.orderState = orderState;
        this.orderStateIcon = orderStateIcon;
        this.orderStateColor = orderStateColor;
        this.orderReference = orderReference;
        this.address = address;
        this.jobSite = jobSite;
        this.purchaseOrder = purchaseOrder;
        this.reservedOrderInfo = reservedOrderInfo;
        this.isLast = isLast;
        this.action = action;
    }

    @Override
    public SummaryAction getAction() {
        return this.action;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Type-only match, so every LogisticsItem returns true whatever its fields hold.
        return other instanceof LogisticsItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogisticsItem)) {
            return false;
        }
        LogisticsItem logisticsItem = (LogisticsItem) obj;
        return Intrinsics.areEqual(this.date, logisticsItem.date) && this.orderState == logisticsItem.orderState && this.orderStateIcon == logisticsItem.orderStateIcon && this.orderStateColor == logisticsItem.orderStateColor && Intrinsics.areEqual(this.orderReference, logisticsItem.orderReference) && Intrinsics.areEqual(this.address, logisticsItem.address) && Intrinsics.areEqual(this.jobSite, logisticsItem.jobSite) && Intrinsics.areEqual(this.purchaseOrder, logisticsItem.purchaseOrder) && Intrinsics.areEqual(this.reservedOrderInfo, logisticsItem.reservedOrderInfo) && this.isLast == logisticsItem.isLast && Intrinsics.areEqual(this.action, logisticsItem.action);
    }

    public int hashCode() {
        // Standard fold with multiplier 31, where each step is (previous + fieldHash) * 31. For
        // example, a date hash of 1 and an orderState of 2 give (1*31 + 2)*31 = 1023 before
        // orderStateIcon is added. date and orderReference are hashed directly because the
        // constructor rejects null for them.
        int withReference = ((((((((this.date.hashCode() * 31) + this.orderState) * 31) + this.orderStateIcon) * 31) + this.orderStateColor) * 31) + this.orderReference.hashCode()) * 31;
        String address = this.address;
        int reservedHash = 0;
        int withAddress = (withReference + (address == null ? 0 : address.hashCode())) * 31;
        String jobSite = this.jobSite;
        int withJobSite = (withAddress + (jobSite == null ? 0 : jobSite.hashCode())) * 31;
        String purchaseOrder = this.purchaseOrder;
        int withPurchaseOrder = (withJobSite + (purchaseOrder == null ? 0 : purchaseOrder.hashCode())) * 31;
        String reservedOrderInfo = this.reservedOrderInfo;
        if (reservedOrderInfo != null) {
            reservedHash = reservedOrderInfo.hashCode();
        }
        int withReservedInfo = (withPurchaseOrder + reservedHash) * 31;
        // Booleans contribute 1 for true and 0 for false before the last multiply.
        int withLast = (withReservedInfo + (this.isLast ? 1 : 0)) * 31;
        SummaryAction action = this.action;
        return withLast + (action != null ? action.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EditOrderLogistics(date=");
        builder.append(this.date);
        builder.append(", orderState=");
        builder.append(this.orderState);
        builder.append(", orderStateIcon=");
        builder.append(this.orderStateIcon);
        builder.append(", orderStateColor=");
        builder.append(this.orderStateColor);
        builder.append(", orderReference=");
        builder.append(this.orderReference);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", jobSite=");
        builder.append(this.jobSite);
        builder.append(", purchaseOrder=");
        builder.append(this.purchaseOrder);
        builder.append(", reservedOrderInfo=");
        builder.append(this.reservedOrderInfo);
        builder.append(", isLast=");
        builder.append(this.isLast);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(')');
        return builder.toString();
    }

    public static final class LogisticsHolder extends ListViewHolder {
        public static final int VIEW_TYPE = 0;

        public LogisticsHolder(View view) {
            super(view);
        }

        @Override // adapters.ListViewHolder
        public void bindItem(Entry entry, ViewBinder binder) {
            LogisticsItem item = (LogisticsItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            // bindLogistics runs on both first bind and update; only first bind attaches the
            // whole-row listener.
            bindLogistics(item, binder);
            this.itemView.setOnClickListener(new ClickDispatcher(binder, item, this));
        }

        @Override // adapters.ListViewHolder
        public void updateItem(Entry entry, ViewBinder binder) {
            bindLogistics((LogisticsItem) entry, binder);
        }

        /**
         * Fills every view found in the row layout and skips any id the layout lacks. It also
         * installs the date-header callback against the given binder, replacing the one from any
         * earlier bind.
         */
        public void bindLogistics(final LogisticsItem item, final ViewBinder<LogisticsItem> binder) {
            Intrinsics.checkNotNullParameter(item, "item");
            View view = this.itemView;
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.dayHeader);
            if (materialButton != null) {
                materialButton.setText(item.date);
                // Clicking the date header re-emits a copy of this row carrying the edit action
                ExtensionKt.setOnClick(materialButton, new Function0<Unit>() {
                    @Override // kotlin.jvm.functions.Function0
                    public Unit invoke() {
                        // The binder may be null; in that case the header tap does nothing and
                        // returns Unit.
                        ViewBinder viewBinder = binder;
                        if (viewBinder != null) {
                            String date = item.date;
                            int orderState = item.orderState;
                            int orderStateIcon = item.orderStateIcon;
                            int orderStateColor = item.orderStateColor;
                            String orderReference = item.orderReference;
                            String address = item.address;
                            String jobSite = item.jobSite;
                            String purchaseOrder = item.purchaseOrder;
                            String reservedOrderInfo = item.reservedOrderInfo;
                            boolean isLast = item.isLast;
                            // The copy keeps every field except action, so it equals the bound row
                            // only if that row already carried EditOrderAdditionalInformation.
                            Intrinsics.checkNotNullParameter(date, "date");
                            Intrinsics.checkNotNullParameter(orderReference, "orderReference");
                            viewBinder.bindViews(new LogisticsItem(date, orderState, orderStateIcon, orderStateColor, orderReference, address, jobSite, purchaseOrder, reservedOrderInfo, isLast, SummaryAction.EditOrderAdditionalInformation.INSTANCE));
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
            TextView orderReferenceView = (TextView) view.findViewById(R.id.orderReference);
            if (orderReferenceView != null) {
                orderReferenceView.setText(item.orderReference);
            }
            TextView addressView = (TextView) view.findViewById(R.id.address);
            if (addressView != null) {
                addressView.setText(item.address);
            }
            TextView jobSiteView = (TextView) view.findViewById(R.id.jobsite);
            if (jobSiteView != null) {
                jobSiteView.setText(item.jobSite);
            }
            TextView purchaseOrderView = (TextView) view.findViewById(R.id.purchaseOrder);
            if (purchaseOrderView != null) {
                // Optional fields go through setTextOrHide, while address and job site are set
                // directly with setText.
                TextFormatter.setTextOrHide(purchaseOrderView, item.purchaseOrder);
            }
            TextView reservedOrderInfoView = (TextView) view.findViewById(R.id.reservedOrderInfo);
            if (reservedOrderInfoView != null) {
                TextFormatter.setTextOrHide(reservedOrderInfoView, item.reservedOrderInfo);
            }
            // isLast drives both this background and the divider visibility below, so both change
            // together for the final row.
            view.setBackgroundResource(item.isLast ? R.drawable.summary_logistics_top_and_bottom : R.drawable.summary_logistics_top);
            ImageView statusIconView = (ImageView) view.findViewById(R.id.statusIcon);
            if (statusIconView != null) {
                statusIconView.setImageResource(item.orderStateIcon);
            }
            TextView statusView = (TextView) view.findViewById(R.id.status);
            if (statusView != null) {
                // orderState is an int, so this calls the resource-id overload of setText; a value
                // that is not a string resource throws Resources.NotFoundException.
                statusView.setText(item.orderState);
                statusView.setTextColor(ContextCompat.getColor(statusView.getContext(), item.orderStateColor));
            }
            View dividerView = view.findViewById(R.id.divider);
            if (dividerView != null) {
                // GONE removes the divider and its space on the last row, whereas MixItem uses
                // INVISIBLE and keeps the space.
                dividerView.setVisibility(item.isLast ? View.GONE : View.VISIBLE);
            }
        }
    }
}
