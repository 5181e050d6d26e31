/*
 * Declares what the report screen offers its presenter and observers. It exposes LiveData streams
 * for the summary, the date strings, order access and the date limit flag. It also provides
 * commands to pick a range field, toggle the options and loading, and reload the summary. It
 * extends CalendarHost.
 */
package app.report;

import androidx.lifecycle.LiveData;

import java.util.Set;

import app.calendar.presenter.CalendarHost;
import app.model3.ReportAccess;
import app.orders.request.Order;

import com.eltara.customer.calendar.SelectionMode;

import kotlin.Pair;

import measure.UnitOfMeasure;

import network.ViewState;

public interface ReportView extends CalendarHost {

    UnitOfMeasure getDateRange();
    LiveData<ViewState<ReportOverview>> observeSummary();
    LiveData<Pair<String, String>> observeDateStrings();
    LiveData<ViewState<ReportAccess>> observeOrdersFor(Set<Order> orders);
    void selectDateRangeField(SelectionMode mode);
    void setOptionsVisible(boolean visible);
    void setLoading(boolean loading);
    void reloadSummary();
    LiveData<Boolean> observeDateLimitReached();


    final static class Defaults {

        // Bit 0 of the mask selects the default argument (true) for "visible".
        public static void setOptionsVisibleDefaults(ReportView view, boolean visible, int mask, Object marker) {
            // For example, mask 1 turns a false argument into true, while mask 0 passes visible
            // through unchanged; the marker is ignored.
            view.setOptionsVisible((mask & 1) != 0 ? true : visible);
        }
    }

}
