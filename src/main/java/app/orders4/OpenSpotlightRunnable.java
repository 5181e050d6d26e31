/*
 * Opens the spotlight details screen for one message when run, using the current-orders fragment's
 * activity. The fragment and message id are captured at construction and read only at run time, so
 * nothing happens if the fragment has been detached by then.
 */
package app.orders4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltara.k.customer.R;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSpotlightRunnable implements Runnable {

    public final String spotlightMessageId;
    public final CurrentOrdersFragment currentOrdersFragment;

    public OpenSpotlightRunnable(CurrentOrdersFragment fragment, String str) {
        this.currentOrdersFragment = fragment;
        this.spotlightMessageId = str;
    }

    @Override
    public final void run() {
        Activity activity = this.currentOrdersFragment.getActivity();
        // getActivity() returns null once the fragment is detached, so this check skips the launch
        // rather than reaching requireContext(), which throws when no context is attached.
        if (activity != null) {
            Context requireContext = this.currentOrdersFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String str = this.spotlightMessageId;
            Intrinsics.checkNotNullParameter(str, "spotlightMessageId");
            Intent intent = new Intent(requireContext, SpotLightDetailsActivity.class);
            // The message id travels to the details activity as a String extra under this key.
            intent.putExtra("KEY_SPOTLIGHT_MESSAGE_ID", str);
            activity.startActivity(intent);
            // Must come right after startActivity to replace the default animation: the new screen
            // slides in from the bottom while the current one fades out.
            activity.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out);
        }
    }
}
