package app.activity;

import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back stack listener of the ticket (payload) details screen. (Taken out of the shared DelegatedCallback, where it was kind
 * 3.)
 */
public final class PayloadDetailsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Object target;

    public PayloadDetailsBackStackListener(PayloadDetailsActivity target) {
        this.target = target;
    }

    @Override
    public final void onBackStackChanged() {
                PayloadDetailsActivity payloadDetailsActivity = (PayloadDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(payloadDetailsActivity, "this$0");
                // Menu items are rebuilt for the fragment now on top.
                payloadDetailsActivity.invalidateOptionsMenu();
    }
}
