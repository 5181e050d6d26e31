/*
 * Activity-side observer for MenuViewModel output, with kind choosing the branch. Kind 0 passes
 * non-null badge indicators to the activity's applyBadgeState. Any other value shows or hides the
 * menu's response-time TextView.
 */
package app.navigation.menu;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationIndicatorObserver implements Observer {

    public final int kind;

    public final NavigationBaseActivity activity;

    public NavigationIndicatorObserver(NavigationBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                final NavigationBaseActivity activity = this.activity;
                final MenuNotificationIndicators menuNotificationIndicators = (MenuNotificationIndicators) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null indicators value changes nothing on screen.
                if (menuNotificationIndicators != null) {
                    activity.applyBadgeState(menuNotificationIndicators);
                }
                return;
            }
            default: {
                final NavigationBaseActivity activity = this.activity;
                final String responseTime = (String) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Stays null unless text was given and the view was found. The check below uses
                // this to decide between showing and hiding.
                TextView responseTimeView = null;
                if (responseTime != null) {
                    final TextView menuResponseTime = (TextView) activity.findCachedView(R.id.menuResponseTime);
                    responseTimeView = menuResponseTime;
                    if (responseTimeView != null) {
                        responseTimeView.setVisibility(View.VISIBLE);
                        responseTimeView.setText((CharSequence) responseTime);
                    }
                }
                // This is null when either the text is null or the view is missing. In both cases
                // the view is looked up again and, if present, set to GONE so no stale time stays
                // on screen.
                if (responseTimeView != null) {
                    return;
                }
                final TextView menuResponseTime2 = (TextView) activity.findCachedView(R.id.menuResponseTime);
                if (menuResponseTime2 != null) {
                    menuResponseTime2.setVisibility(View.GONE);
                }
            }
        }
    }

}
