package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.core.os.BundleKt;
import app.ticket.model.TicketIds;
import com.eltara.k.common.payload.ssd.SSDFragment;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** A ticket's SSD weights list the batched against the design quantities and the water/cement ratio, in portrait and in landscape with its column headings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SsdWeightsTest {

    @Test
    public void theSsdTableShowsTheBatchResults() throws Exception {
        View table = openSsd();
        List<String> shown = AppStart.texts(table);
        for (String expected : new String[] {"Cement CEM II", "319 kg", "-0.3%"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertUnderHeadingBesideMaterial(table);
        // The footer tells the user to turn to the other orientation.
        assertTrue(shown.toString(), shown.contains("Turn your device to landscape to see all columns."));
        // The list lies in the sideways scroll view, which scrolls it and hands it its touches.
        assertEquals(table.findViewById(R.id.horizontalScrollView), table.findViewById(R.id.batchData).getParent());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void theLandscapeSsdTableShowsItsHeadings() throws Exception {
        View table = openSsd();
        List<String> shown = AppStart.texts(table);
        for (int heading : new int[] {R.string.kMapp_ssdWeights_tableHeader_material, R.string.kMapp_ssdWeights_tableHeader_batched}) {
            String expected = RuntimeEnvironment.getApplication().getString(heading);
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertTrue(shown.toString(), shown.contains("319 kg"));
        assertTrue(shown.toString(), shown.contains("Turn your device to portrait for the short table."));
        assertUnderHeadingBesideMaterial(table);
    }

    /** The batched value stands under its heading, in one row beside its material. */
    private static void assertUnderHeadingBesideMaterial(View table) {
        View batched = AppStart.find(table, "319 kg");
        assertEquals(table.findViewById(R.id.batchedHeader).getLeft(), batched.getLeft());
        assertEquals(AppStart.find(table, "Cement CEM II").getTop(), batched.getTop());
    }

    /** Opens payload-1's SSD table as its paper ticket's SSD row does; returns its view. */
    private static View openSsd() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().changePayload("payload-1", (JsonObject) JsonParser.parseString("{\"batch_results\": [{\"external_id\": \"b1\","
                    + " \"material\": \"Cement CEM II\", \"design_qty\": \"320\", \"design_qty_uom\": \"kg\", \"required_qty\": \"318\","
                    + " \"required_qty_uom\": \"kg\", \"batched_qty\": \"319\", \"batched_qty_uom\": \"kg\", \"variation\": \"-0.3\", \"moisture\": \"2\"}],"
                    + " \"water_content\": {\"water_cement_ratio_design\": \"0.50\", \"water_cement_ratio_actual\": \"0.48\","
                    + " \"design_water\": \"160\", \"design_water_uom\": \"l\", \"actual_water\": \"154\", \"actual_water_uom\": \"l\"}}"));
            PayloadDetailsActivity activity = AppStart.openSignedIn(backend, PayloadDetailsActivity.class,
                    app -> new android.content.Intent(app, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-1", "order-1", "order-item-1")));
            // As the paper ticket's SSD row opens it.
            SSDFragment ssd = new SSDFragment();
            ssd.setArguments(BundleKt.bundleOf(new Pair<>("PAYLOAD_ID", "payload-1")));
            activity.replaceFragment(ssd, true, R.anim.slide_in_right_complete, R.anim.slide_out_left_half, R.anim.slide_in_left_half, R.anim.slide_out_right_complete);
            AppStart.settle(2000);
            return ssd.getView();
        }
    }
}
