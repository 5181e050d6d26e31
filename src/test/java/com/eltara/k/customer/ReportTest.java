package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import adapters.SimpleListAdapter;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.items.DayNumberItem;
import java.util.List;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;
import com.eltara.k.customer.report.ReportActivity;
import androidx.lifecycle.ViewModelProvider;
import app.report.ReportOverview;
import app.report.ReportViewModel;
import network.ViewState;
import org.threeten.bp.LocalDate;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The report overview, under its title, sums up the orders of the chosen days; a day picked for the start moves the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportTest {

    /** A phone's screen is in touch mode, where opening the report gives no date field the focus. */
    @Before
    public void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void theReportSumsUpTheOrdersOfTheRange() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // A phone's screen is in touch mode, where opening the report gives no date field the focus.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            assertEquals(activity.getString(R.string.kMCapp_menu_report), String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
            // The range is this month so far: today's confirmed order (24 m³), and the one completed
            // three days ago (8 m³) unless that was last month.
            boolean earlierOrderThisMonth = LocalDate.now().minusDays(3).getMonth() == LocalDate.now().getMonth();
            ViewState<ReportOverview> summary = new ViewModelProvider(activity).get(ReportViewModel.class).observeSummary().getValue();
            assertEquals(earlierOrderThisMonth ? "2" : "1", summary.getValue().ordersFound);
            assertEquals(earlierOrderThisMonth ? "32 m³" : "24 m³", summary.getValue().talroLia);
        }
    }

    @Test
    public void withNoSiteChosenTheReportFindsNoOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").add("sites_selected", new com.google.gson.JsonArray());
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            // The report counts the orders of the chosen sites only: none chosen, none counted.
            assertEquals("0", ((TextView) activity.findViewById(R.id.exportableFilesValue)).getText().toString());
        }
    }

    @Test
    public void aDayPickedInTheStartFieldMovesTheStart() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            ReportActivity activity = AppStart.openSignedIn(backend, ReportActivity.class, null);
            String start = ((TextView) activity.findViewById(R.id.startDate)).getText().toString();
            String end = ((TextView) activity.findViewById(R.id.endDate)).getText().toString();
            // Start, then End, each under its name.
            View root = activity.getWindow().getDecorView();
            View startDate = activity.findViewById(R.id.startDate), endDate = activity.findViewById(R.id.endDate);
            View starts = AppStart.find(root, activity.getString(R.string.kMCapp_report_starts)), ends = AppStart.find(root, activity.getString(R.string.kMCapp_report_ends));
            assertTrue(starts.getBottom() <= startDate.getTop() && startDate.getBottom() <= ends.getTop() && ends.getBottom() <= endDate.getTop());
            AppStart.touch(startDate);
            AppStart.settle(1000);
            RecyclerView days = activity.findViewById(R.id.calendarRecyclerView);
            List<?> items = ((SimpleListAdapter<?, ?>) days.getAdapter()).getItems();
            int weekAgo = -1;
            for (int i = 0; i < items.size(); i++) {
                weekAgo = items.get(i) instanceof DayNumberItem && ((DayNumberItem) items.get(i)).date.equals(LocalDate.now().minusDays(7)) ? i : weekAgo;
            }
            days.scrollToPosition(weekAgo);
            AppStart.settle(200);
            // The server goes down: the new range's overview fails to load.
            backend.close();
            AppStart.touch(days.findViewHolderForAdapterPosition(weekAgo).itemView);
            AppStart.settle(1000);
            // The range was the last two weeks; the start moves to a week ago, the end stays.
            assertEquals(end, ((TextView) activity.findViewById(R.id.endDate)).getText().toString());
            assertNotEquals(start, ((TextView) activity.findViewById(R.id.startDate)).getText().toString());
            // With the overview's error, its options are gone.
            for (int waited = 0; waited < 10000 && activity.findViewById(R.id.exportableFiles).isShown(); waited += 200) {
                AppStart.settle(200);
            }
            assertFalse(activity.findViewById(R.id.exportableFiles).isShown() || activity.findViewById(R.id.talroLia).isShown());
            // The error screen reads its title, then its text, then its retry.
            View title = activity.findViewById(R.id.backgroundLoadingIndicatorTitle);
            assertTrue(title.isShown() && title.getBottom() <= activity.findViewById(R.id.backgroundLoadingIndicatorRetry).getTop());
        }
    }
}
