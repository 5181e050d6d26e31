package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.model3.Payload;
import app.ticket.model.TicketIds;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import stubs.backend.BackendServer;

/** G1: a delivery ticket opened from its order item shows the ticket (G2: its paper view); G5: sharing it sends a download link that the back end issued; G4: a customer's comment goes in as a customer comment. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TicketTest {

    private static PayloadDetailsActivity openTicket(BackendServer backend) throws Exception {
        PayloadDetailsActivity activity = AppStart.openSignedIn(backend, PayloadDetailsActivity.class,
                app -> new Intent(app, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-2", "order-1", "order-item-1")));
        List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
        for (int waited = 0; waited < 10000 && shown.stream().noneMatch(t -> t.contains("T-5002")); waited += 200) {
            AppStart.settle(200);
            shown = AppStart.texts(activity.getWindow().getDecorView());
        }
        return activity;
    }

    @Test
    public void aTicketShowsItsNumberMixAndLoadedVolume() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("T-5002")));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("C30/37 standard mix")));
            assertTrue(shown.toString(), shown.contains("16 / 24+ m³"));
        }
    }

    @Test
    public void sharingATicketSendsItsDownloadLink() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.actionShare));
            AppStart.settle(500);
            sheet(activity).getDialog().findViewById(R.id.share).performClick();
            AppStart.settle(500);
            sheet(activity).getDialog().findViewById(R.id.thisTicket).performClick();
            Intent chooser = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertEquals(1, backend.store().reportAccess.size());
            assertTrue(text, text.contains("/api/v1/report/download/" + backend.store().reportAccess.get(0)));
        }
    }

    @Test
    public void aCommentTypedOnATicketIsStoredAsTheCustomersComment() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            CustomerApplication app = (CustomerApplication) activity.getApplication();
            AppStart.runWorkHere(app);
            activity.findViewById(R.id.newCommentInput).performClick();
            AppStart.settle(500);
            DialogFragment editor = sheet(activity);
            ((EditText) editor.getDialog().findViewById(R.id.textInput)).setText("Pump arrived late");
            editor.getDialog().findViewById(R.id.sendButton).performClick();
            // The upload worker posts it; the ticket then shows the back end's answer.
            List<WorkInfo> uploads = WorkManager.getInstance(app).getWorkInfosByTag("payload-2").get();
            for (int waited = 0; waited < 10000 && (uploads.isEmpty() || uploads.stream().anyMatch(w -> !w.getState().isFinished())); waited += 200) {
                AppStart.settle(200);
                uploads = WorkManager.getInstance(app).getWorkInfosByTag("payload-2").get();
            }
            Payload shown = app.getAppComponent().ticketLiveData().getValue().get("payload-2").getValue();
            assertEquals(String.valueOf(uploads), "Pump arrived late", shown.customerComments.get(0).text);
        }
    }

    /** The bottom sheet (or dialog, also one a screen's fragment shows) that shows last. */
    private static DialogFragment sheet(PayloadDetailsActivity activity) {
        return sheet(activity.getSupportFragmentManager());
    }

    private static DialogFragment sheet(FragmentManager fragments) {
        DialogFragment last = null;
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = (DialogFragment) f;
            }
            DialogFragment shownByIt = sheet(f.getChildFragmentManager());
            last = shownByIt != null ? shownByIt : last;
        }
        return last;
    }
}
