/*
 * Menu callback for the AboutActivity screen. If the current activity already is that screen, the
 * drawer is just closed. Otherwise the tap is logged and tracked, and the screen is started
 * through startActivityFromMenu. Either way the order collection helper is notified afterwards.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.account.ui.AboutActivity;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.Objects;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class OpenAccountAction extends Lambda implements Function0 {
    public final NavigationBaseActivity activity;

    public OpenAccountAction(NavigationBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NavigationBaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The runtime type check keeps a second copy of the screen the user is already on from
        // being stacked.
        if (activity instanceof AboutActivity) {
            activity.closeLeftDrawer(true);
        } else {
            AppLogger.debug("UI", "open account via menu");
            AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_settings", null, null, null, null, 30);
            // SINGLE_TOP reuses the target when it already sits at the top of the task, instead of
            // creating another instance.
            Intent intent = new Intent(activity, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@NavigationBa\u2026FLAG_ACTIVITY_SINGLE_TOP)");
            activity.startActivityFromMenu(intent);
        }
        this.activity.getOrderCollectionHelper().onMenuItemHandled();
        return Unit.INSTANCE;
    }
}
