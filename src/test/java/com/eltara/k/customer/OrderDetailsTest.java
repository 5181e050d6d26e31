/*
 * Checks the order details screen under Robolectric against a stub back end, mostly by reading
 * visible texts and view geometry. Most tests go through openOrder1, which opens order-1 by id and
 * polls until its number shows. Tests that need other data first change the stored order JSON
 * before the screen opens, so the loaded order carries the change. The additional information test
 * follows the started intent into the next activity. The cancel test drives the options sheet and
 * the confirmation dialog, then reads the status back from the back end's store. The tall screen
 * qualifier lets the whole details lay out, so heights and positions mean something.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.google.android.material.tabs.TabLayout;
import com.eltara.k.customer.orders.details.additional.OrderDetailsAdditionalInformationActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** The details of an order opened by its id show its number, address, table headings and progress, and open its additional information; the order can be cancelled from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDetailsTest {

    /**
     * Returns after at most 10 s even if the number never showed; the callers' own assertions then
     * fail.
     */
    private static OrderDetailsActivity openOrder1(BackendServer backend) throws Exception {
        OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                app -> OrderDetailsActivity.createIntent(app, "order-1", null));
        for (int waited = 0; waited < 10000 && !AppStart.texts(activity.getWindow().getDecorView()).contains("Order number: 1001"); waited += 200) {
            AppStart.settle(200);
        }
        return activity;
    }

    @Test
    public void theDetailsShowTheOrdersNumberAndAddress() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = openOrder1(backend);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("Order number: 1001"));
            // The address only needs to start a shown text, since more may follow it on the same
            // line.
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("200 River Road")));
            // Each of the three table headings must appear, resolved from its string resource.
            for (int heading : new int[] {R.string.kMCapp_orderDetail_tableHeader_truckLoad, R.string.kMCapp_orderDetail_tableHeader_truckNumber,
                    R.string.kMCapp_orderDetail_tableHeader_deliveryRate}) {
                assertTrue(activity.getString(heading) + " in " + shown, shown.contains(activity.getString(heading)));
            }
            // The Details tab has no badge, so no empty line stands above its title.
            assertFalse(((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).getCustomView().findViewById(R.id.badgeNumber).isShown());
            // No unread message: neither tab shows a blank unread row; the dot the code shows has its image.
            View messagesTab = ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getCustomView();
            assertTrue(!messagesTab.findViewById(R.id.unreadIndicator).isShown() && ((ImageView) messagesTab.findViewById(R.id.unreadIndicator)).getDrawable() != null);
            // The item's slump row shows its bullet beside its text.
            View slump = AppStart.find(activity.getWindow().getDecorView(), shown.stream().filter(t -> t.startsWith("Slump: ")).findFirst().get());
            // The found text's top must equal the top of the R.id.text view in its parent, so both
            // sit on the same row.
            assertEquals(slump.getTop(), ((View) slump.getParent()).findViewById(R.id.text).getTop());
            OrderProgress progress = activity.findViewById(R.id.orderProgress);
            // A nonzero height means the progress view was laid out with content.
            assertTrue(progress.getHeight() > 0);
            // Order 1 is paperless and confirmed: its date row shows the paperless icon, whose touch opens the paperless dialog, and no reservation line.
            assertFalse(shown.toString(), shown.contains(activity.getString(R.string.kMCapp_createNewOrderSummary_bullet_thisIsAnUnconfirmedReservation)));
            // Touching the icon opens a dialog. The latest dialog's android.R.id.message view must
            // hold the paperless text.
            AppStart.touch(activity.findViewById(R.id.paperless));
            assertEquals(activity.getString(R.string.common_dialogText_paperlessOrder),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        }
    }

    @Test
    public void aTruckRowShowsTheTotalLoadedSoFar() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = openOrder1(backend);
            // Truck rows can arrive after the number shows, so this waits up to 10 s for the first
            // totalLoad view.
            for (int waited = 0; waited < 10000 && activity.findViewById(R.id.totalLoad) == null; waited += 200) {
                AppStart.settle(200);
            }
            // Payload 2 carries 8 of a cumulative 16: its row's total reads 16, its load 8.
            List<String> totals = new java.util.ArrayList<>();
            // Walks the whole window, since each truck row can hold its own totalLoad view.
            collectTotals(activity.getWindow().getDecorView(), totals);
            // Passes when any row's total reads 16 m³, whatever the order of the rows.
            assertTrue(totals.toString(), totals.contains("16 m³"));
        }
    }

    /**
     * Walks depth first, adding the text of every view with the totalLoad id, at any nesting
     * inside ViewGroups.
     */
    private static void collectTotals(View view, List<String> totals) {
        if (view.getId() == R.id.totalLoad) {
            totals.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTotals(((android.view.ViewGroup) view).getChildAt(i), totals);
            }
        }
    }

    @Test
    public void theAdditionalInformationOpensInFull() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // Both properties are set in the store before the screen opens, so the loaded order
            // has the note and the unconfirmed status.
            backend.store().order("order-1").addProperty("additional_information", "Call the foreman at the gate");
            backend.store().order("order-1").addProperty("status", "UNCONFIRMED");
            OrderDetailsActivity activity = openOrder1(backend);
            // Unconfirmed but no reservation: the date row has no reservation line.
            assertFalse(AppStart.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.kMCapp_createNewOrderSummary_bullet_thisIsAnUnconfirmedReservation)));
            // The chevron in the note's row must have nonzero width, meaning it was laid out
            // beside the note.
            assertTrue(((View) AppStart.find(activity.getWindow().getDecorView(), "Call the foreman at the gate").getParent()).findViewById(R.id.additionalInformationChevron).getWidth() > 0);
            AppStart.tap(activity.getWindow().getDecorView(), "Call the foreman at the gate");
            // The tap only starts an intent; nextScreen returns it, and the test checks which
            // activity it names.
            Intent next = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(OrderDetailsAdditionalInformationActivity.class.getName(), next.getComponent().getClassName());
            // Robolectric does not launch started activities, so the information screen is built
            // and set up from that intent.
            OrderDetailsAdditionalInformationActivity information = Robolectric.buildActivity(OrderDetailsAdditionalInformationActivity.class, next).setup().get();
            AppStart.online((CustomerApplication) activity.getApplication());
            // Gives the information screen time to load before its texts are read.
            AppStart.settle(500);
            assertTrue(AppStart.texts(information.getWindow().getDecorView()).contains("Call the foreman at the gate"));
            // Its toolbar holds its title, with no blank line under it.
            assertEquals(List.of(information.getString(R.string.common_payloadDetail_header_additionalInformation)), AppStart.texts(information.findViewById(R.id.toolbar)));
        }
    }

    @Test
    public void anOrderIsCancelledFromItsDetails() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // Marks order-2 as a reservation in the store before its screen loads it.
            backend.store().order("order-2").addProperty("is_reservation", true);
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createIntent(app, "order-2", null));
            // Order 2 is a requested reservation: its date row says so.
            String reservation = activity.getString(R.string.kMCapp_createNewOrderSummary_bullet_thisIsAnUnconfirmedReservation);
            // Waits up to 10 s for the reservation line, then asserts it with every shown text as
            // the message.
            for (int waited = 0; waited < 10000 && !AppStart.texts(activity.getWindow().getDecorView()).contains(reservation); waited += 200) {
                AppStart.settle(200);
            }
            assertTrue(AppStart.texts(activity.getWindow().getDecorView()).toString(), AppStart.texts(activity.getWindow().getDecorView()).contains(reservation));
            // The user opens the order's options, picks "Cancel order" and confirms.
            AppStart.touch(activity.findViewById(R.id.actionOrderOptions));
            // The options sheet is a dialog fragment, so the loop finds it among the activity's
            // fragments and taps the cancel option inside its view.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderOptionsBottomSheetDialogFragment) {
                    AppStart.tap(f.requireView(), activity.getString(R.string.kMCapp_orderOptions_cancelOrder));
                }
            }
            // android.R.id.button1 is the dialog's positive button, which confirms the
            // cancellation.
            AppStart.touch(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
            AppStart.settle(2000);
            // The cancellation must reach the back end: the stored order's status is checked, not
            // the screen.
            assertEquals("CANCELLED", backend.store().order("order-2").get("status").getAsString());
        }
    }
}
