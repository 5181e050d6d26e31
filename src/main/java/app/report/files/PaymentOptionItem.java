/*
 * Models one job-site row of the report list and binds it through ItemViewHolder. isSameContent
 * matches rows by site id alone, while equals and hashCode compare site, name, order count and
 * isLast. A row whose count or last flag changes therefore still counts as the same site but is
 * not equal.
 */
package app.report.files;

import android.view.View;
import android.widget.TextView;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

import site.model.Site;

/**
 * One job site of the report with the number of its orders in the chosen period. isLast marks the
 * last site of its company; it is set after the sites are sorted.
 */
public final class PaymentOptionItem implements ReportListItem {
    public final Site site;
    public final String name;
    public final int orderCount;
    public boolean isLast;

    public PaymentOptionItem(Site site, String name, int orderCount, boolean isLast) {
        Intrinsics.checkNotNullParameter(site, "site");
        this.site = site;
        this.name = name;
        this.orderCount = orderCount;
        this.isLast = isLast;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PaymentOptionItem && Intrinsics.areEqual(((PaymentOptionItem) other).site.siteId, this.site.siteId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentOptionItem)) {
            return false;
        }
        PaymentOptionItem that = (PaymentOptionItem) other;
        return Intrinsics.areEqual(this.site, that.site) && Intrinsics.areEqual(this.name, that.name)
                && this.orderCount == that.orderCount && this.isLast == that.isLast;
    }

    /**
     * Uses the 31-multiplier scheme over all four fields, where a null name adds 0 and isLast adds
     * 1 or 0. Example: site hash 1, null name, count 3 and isLast true give 31, then 961, then
     * 29884, then 29885.
     */
    @Override
    public int hashCode() {
        int result = this.site.hashCode() * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + this.orderCount) * 31;
        return result + (this.isLast ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentOptionItem(site=" + this.site + ", name=" + this.name + ", orderCount=" + this.orderCount
                + ", isLast=" + this.isLast + ')';
    }

    /**
     * Shows the site name and its order count.
     */
    public static final class ItemViewHolder extends ListViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }

        /**
         * Binding and updating share one path, so a refreshed item gets the same text as a first
         * bind.
         */
        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            updateItem(entry, binder);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            PaymentOptionItem item = (PaymentOptionItem) entry;
            TextView name = (TextView) this.itemView.findViewById(R.id.name);
            if (name != null) {
                name.setText(item.name);
            }
            TextView detail = (TextView) this.itemView.findViewById(R.id.detail);
            if (detail != null) {
                // The count goes through String.valueOf because TextView.setText with an int would
                // treat it as a string resource id.
                detail.setText(String.valueOf(item.orderCount));
            }
        }
    }
}
