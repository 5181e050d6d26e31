/*
 * Menu callback for the report screen. It closes the drawer when the report is already showing,
 * and only logs a warning when the activity denies report reading. Otherwise it logs, tracks and
 * starts the report through startActivityFromMenu. The order collection helper is notified after
 * every case.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.report.ReportActivity;

import java.util.Objects;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class OpenReportAction extends Lambda implements Function0 {
    public final NavigationBaseActivity activity;

    public OpenReportAction(NavigationBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NavigationBaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (activity instanceof ReportActivity) {
            activity.closeLeftDrawer(true);
        } else if (!activity.canReadReport()) {
            AppLogger.warn("UI", "User tried to open report but doesn't have permission");
        } else {
            AppLogger.debug("UI", "open report via menu");
            AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_report", null, null, null, null, 30);
            // Unlike the other screens opened from this menu, this intent gets no SINGLE_TOP flag.
            activity.startActivityFromMenu(new Intent(activity, ReportActivity.class));
        }
        this.activity.getOrderCollectionHelper().onMenuItemHandled();
        return Unit.INSTANCE;
    }
}
