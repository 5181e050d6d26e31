/*
 * Holds the loaded report summary for one date range. It carries display strings for orders found
 * and talroLia, the sets of orders and sites used for the file export, and a set of order strings.
 * Equality and hashing cover all six fields. ReportObserver compares dateRange with the calendar's
 * range to decide whether the options are shown again.
 */
package app.report;

import java.util.Set;

import app.orders.request.Order;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import site.model.Site;

public final class ReportOverview {

    /**
     * May be null; a summary without a range never equals a selected calendar range in
     * ReportObserver's comparison.
     */
    public final  Pair<LocalDate, LocalDate> dateRange;
    /**
     * The constructor requires both display strings but does not check the sets.
     */
    public final  String ordersFound;
    public final  String talroLia;
    public final  Set<Order> fileOrders;
    public final  Set<Site> fileSites;
    public final  Set<String> orders;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportOverview)) {
            return false;
        }
        ReportOverview reportOverview = (ReportOverview)other;
        // Fields are compared in declaration order with null-aware equality, stopping at the first
        // difference.
        if (!Intrinsics.areEqual(this.dateRange, reportOverview.dateRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ordersFound, reportOverview.ordersFound)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talroLia, reportOverview.talroLia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileOrders, reportOverview.fileOrders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileSites, reportOverview.fileSites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orders, reportOverview.orders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total times 31, giving the usual
        // polynomial hash; with only two fields a and b the result would be hash(a)*31 + hash(b).
        int result = this.dateRange.hashCode() * 31;
        result = (this.ordersFound.hashCode() + result) * 31;
        result = (this.talroLia.hashCode() + result) * 31;
        result = (this.fileOrders.hashCode() + result) * 31;
        result = (this.fileSites.hashCode() + result) * 31;
        return this.orders.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReportOverview(dateRange=");
        builder.append(this.dateRange);
        builder.append(", ordersFound=");
        builder.append(this.ordersFound);
        builder.append(", talroLia=");
        builder.append(this.talroLia);
        builder.append(", fileOrders=");
        builder.append(this.fileOrders);
        builder.append(", fileSites=");
        builder.append(this.fileSites);
        builder.append(", orders=");
        builder.append(this.orders);
        builder.append(')');
        return builder.toString();
    }


    /**
     * The sets are stored as given, so later changes the caller makes to them show up in equals
     * and hashCode.
     */
    public ReportOverview(Pair<LocalDate, LocalDate> dateRange, String ordersFound, String talroLia, Set<Order> fileOrders, Set<Site> fileSites, Set<String> orders) {
        Intrinsics.checkNotNullParameter(ordersFound, "ordersFound");
        Intrinsics.checkNotNullParameter(talroLia, "talroLia");
        this.dateRange = dateRange;
        this.ordersFound = ordersFound;
        this.talroLia = talroLia;
        this.fileOrders = fileOrders;
        this.fileSites = fileSites;
        this.orders = orders;
    }
}
