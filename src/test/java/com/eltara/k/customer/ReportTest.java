package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;
import com.eltara.k.customer.report.ReportActivity;
import androidx.lifecycle.ViewModelProvider;
import app.report.ReportOverview;
import app.report.ReportViewModel;
import network.ViewState;
import org.threeten.bp.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** H1: the report overview, under its title, sums up the orders of the chosen days. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportTest {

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
}
