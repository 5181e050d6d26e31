/*
 * Opens AddUserActivity from the menu, or just closes the drawer when that screen is already
 * showing. A real navigation is logged and tracked before being started through
 * startActivityFromMenu. The order collection helper hears about the handled item in both cases.
 */
package app.navigation.menu;

import android.content.Intent;

import com.eltara.k.customer.add.AddUserActivity;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.Objects;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util2.AppLogger;

public final class OpenAddUsersAction extends Lambda implements Function0 {
    public final NavigationBaseActivity activity;

    public OpenAddUsersAction(NavigationBaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NavigationBaseActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Being on the target screen already makes the tap a plain drawer close, with no log,
        // event or launch.
        if (activity instanceof AddUserActivity) {
            activity.closeLeftDrawer(true);
        } else {
            AppLogger.debug("UI", "open add users via menu");
            AnalyticsTracker.trackEvent(activity.getCustomerAnalyticsService(), "menu_add_users", null, null, null, null, 30);
            // With SINGLE_TOP, an add-users screen already at the top of the task receives the
            // intent instead of a new instance being created.
            Intent intent = new Intent(activity, AddUserActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(this@NavigationBa\u2026FLAG_ACTIVITY_SINGLE_TOP)");
            activity.startActivityFromMenu(intent);
        }
        // Runs after both branches, so a drawer close also counts as a handled menu item.
        this.activity.getOrderCollectionHelper().onMenuItemHandled();
        return Unit.INSTANCE;
    }
}
