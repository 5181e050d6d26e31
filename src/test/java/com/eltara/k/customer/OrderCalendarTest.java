/*
 * Checks the orders calendar under Robolectric with a stub back end whose seeded orders fix which
 * days are selectable. Both tests open the calendar through openCalendar, which taps the toolbar
 * item and expects VelbeZoFragment in fragmentContainer, then read its adapter's items directly.
 * The first test walks headers and day items in adapter order to check weekday alignment and
 * marking, then taps tomorrow and expects the list back with only that day's order. The second
 * counts the marked days in the archive's calendar.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import adapters.SimpleListAdapter;
import app.calendar.items.DayNumberItem;
import app.calendar.items.DayOfWeekHeaderItem;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;
import com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import stubs.backend.BackendServer;

/** A tap on the list's toolbar calendar item opens the delivery days, where only the days with orders can be picked; picking one goes to it in the list. The archive's calendar does the same for its past orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderCalendarTest {

    @Test
    public void theCalendarMarksTheDaysWithOrdersAndPickingOneShowsIt() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            RecyclerView days = openCalendar(activity);
            List<?> items = ((SimpleListAdapter<?, ?>) days.getAdapter()).getItems();
            // Holds the adapter position of tomorrow's day item, which is later scrolled to and
            // tapped; it stays -1 if no item has tomorrow's date.
            int tomorrow = -1;
            List<String> weekdays = new java.util.ArrayList<>();
            // Counts day items since the last header run, so the count modulo 7 gives each day's
            // column.
            int column = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof DayOfWeekHeaderItem) {
                    // A month's weekday names head its columns: each day stands under its own.
                    weekdays = column > 0 ? new java.util.ArrayList<>() : weekdays;
                    // Headers arrive seven in a row. The first of a run finds column above zero
                    // and starts a fresh list; the rest find column reset to zero and append.
                    // After the run, the list holds that month's seven names in order.
                    weekdays.add(((DayOfWeekHeaderItem) items.get(i)).dayOfWeek);
                    column = 0;
                }
                if (items.get(i) instanceof DayNumberItem) {
                    DayNumberItem day = (DayNumberItem) items.get(i);
                    // The expected weekday is the day's own short name in the default locale, and
                    // the date is the failure message. For example, the ninth day item after a
                    // header run has column 8 and is checked against header 8 % 7 = 1, the second
                    // name.
                    assertEquals(day.date.toString(), day.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()), weekdays.get(column++ % 7));
                    // The seed's orders are today and tomorrow (and three days ago, already done).
                    boolean hasOrder = day.date.equals(LocalDate.now()) || day.date.equals(LocalDate.now().plusDays(1));
                    // Hidden day items pass. Every visible one must be selectable exactly when it
                    // is today or tomorrow.
                    assertTrue(day.date + " " + day.isSelectable, !day.isVisible || day.isSelectable == hasOrder);
                    // Keeps the last position whose date is tomorrow.
                    tomorrow = day.date.equals(LocalDate.now().plusDays(1)) ? i : tomorrow;
                }
            }
            // Scrolls first so the holder at that position is attached, because
            // findViewHolderForAdapterPosition only returns attached holders.
            days.scrollToPosition(tomorrow);
            AppStart.settle(200);
            AppStart.touch(days.findViewHolderForAdapterPosition(tomorrow).itemView);
            AppStart.settle(2000);
            // Picking a day swaps the calendar back for the orders list in the same container.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof OrdersFragment);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            // Only the picked day's order shows: 1002 is listed and 1001, the other seeded
            // upcoming order, is not.
            assertTrue(shown.toString(), shown.contains("Order number: 1002"));
            assertFalse(shown.toString(), shown.contains("Order number: 1001"));
        }
    }

    @Test
    public void theArchiveCalendarMarksThePastDaysWithOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            ArchiveOrdersActivity activity = AppStart.openSignedIn(backend, ArchiveOrdersActivity.class, null);
            List<?> items = ((SimpleListAdapter<?, ?>) openCalendar(activity).getAdapter()).getItems();
            // Counts the visible selectable days; exactly one must be found.
            int marked = 0;
            for (Object item : items) {
                if (item instanceof DayNumberItem && ((DayNumberItem) item).isVisible) {
                    DayNumberItem day = (DayNumberItem) item;
                    // The seed's one past order started three days ago.
                    assertTrue(day.date + " " + day.isSelectable, day.isSelectable == day.date.equals(LocalDate.now().minusDays(3)));
                    marked += day.isSelectable ? 1 : 0;
                }
            }
            // Fails both when the past order's day is unmarked and when any other day is marked.
            assertTrue(items.toString(), marked == 1);
        }
    }

    /** Taps the toolbar's calendar item and returns the days of the calendar that replaces the list. */
    private static RecyclerView openCalendar(FragmentActivity activity) throws InterruptedException {
        // After the tap, waits for the fragment change and the calendar load before the container
        // is read.
        AppStart.touch(activity.findViewById(R.id.calendar));
        AppStart.settle(2000);
        Fragment calendar = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The message names the fragment found, which is null when the container is empty.
        assertTrue(String.valueOf(calendar), calendar instanceof VelbeZoFragment);
        return calendar.getView().findViewById(R.id.calendarRecyclerView);
    }
}
