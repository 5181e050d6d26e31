/*
 * Decides where the launcher goes once the order named by a push has loaded. Null states, and
 * states that are neither an error nor a success, change nothing, so the activity keeps waiting
 * for the next update. An error, or a success with no order, opens the next screen. A success for
 * the named order opens its details on top of their parent screens and finishes the launcher; a
 * success for another id logs a warning and opens the next screen.
 */
package com.eltara.k.customer.app.ui;

import android.app.TaskStackBuilder;
import android.content.Intent;
import androidx.lifecycle.Observer;
import app.orders.request.Order;
import app.util2.AppLogger;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;

/**
 * Handles the order loaded for a notification. key is the order id the notification named.
 */
public final class PushOrderObserver implements Observer {
    public final Object owner;
    public final Object source;
    public final Object key;

    public PushOrderObserver(final StartActivity startActivity, final String notificationType, final String orderId) {
        this.owner = startActivity;
        this.source = notificationType;
        this.key = orderId;
    }

    @Override
    public void onChanged(final Object o) {

        final StartActivity startActivity = (StartActivity)this.owner;
        final String notificationType = (String)this.source;
        final String orderId = (String)this.key;
        final ViewState viewState = (ViewState)o;
        final int defaultFlags = StartActivity.DEFAULT_FLAGS;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "$notificationType");
        // The labeled block lets the error case leave at once without reaching the success
        // handling.
        handled: {
            if (viewState != null) {
                if (viewState instanceof ErrorState) {
                    startActivity.openNextScreen();
                    break handled;
                }
                if (viewState instanceof SuccessResult) {
                    final Order order = (Order)viewState.getValue();
                    kotlin.Unit result;
                    // A null result stands for a success with no order and sends the activity to
                    // the next screen further down.
                    if (order == null) {
                        result = null;
                    }
                    else {
                        // While the activity is finishing nothing is opened, yet result is still
                        // set, so no fallback runs either.
                        if (!startActivity.isFinishing()) {
                            // areEqual compares with equals and accepts nulls on either side.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(orderId, order.id)) {
                                AppLogger.info("UI", "forwarding to details of order", order);
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order.id, "orderId");
                                final Intent intent = new Intent().setClassName(startActivity, StartActivity.ORDER_DETAILS_ACTIVITY);
                                intent.putExtra("EXTRA_ORDER_ID", order.id);
                                intent.putExtra("EXTRA_ORDER_ITEM_ID", (String)null);
                                intent.putExtra("type", notificationType);
                                intent.putExtra("site_id", order.jobSiteId);
                                // addNextIntentWithParentStack puts the parent activities declared
                                // in the manifest below the details, so Back leads to them rather
                                // than leaving the app.
                                TaskStackBuilder.create(startActivity).addNextIntentWithParentStack(intent).startActivities();
                                startActivity.finish();
                            }
                            else {
                                AppLogger.warn("UI", "Failed to find details of order, opening order overview");
                                startActivity.openNextScreen();
                            }
                        }
                        result = kotlin.Unit.INSTANCE;
                    }
                    if (result == null) {
                        startActivity.openNextScreen();
                    }
                }
            }
        }
    }
}
