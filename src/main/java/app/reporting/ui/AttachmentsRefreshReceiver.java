/*
 * Broadcast receiver that logs a refresh, then asks the fragment's q view, cast to LanvaLinView,
 * to reload its attachments.
 */
package app.reporting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.b_2;

import app.logging.Logger2;

public class AttachmentsRefreshReceiver extends BroadcastReceiver {

    public final b_2 fragment;

    public AttachmentsRefreshReceiver(b_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.logTagged("BaseReportingFragment", "Refreshing Attachments");
        // Broadcasts that arrive while the fragment has no activity, or while q is unset, only
        // produce the log line.
        if (fragment.getActivity() != null) {
            if (fragment.q != null) {
                ((LanvaLinView)fragment.q).refreshAttachments();
            }
        }
    }
}
