/*
 * One observer type serving both of MenuViewModel's mediators, with kind choosing the branch. Kind
 * 0 forwards notification counters to updateNotificationIndicators. Any other value turns a
 * statistics ViewState into the response-time text, or into null.
 */
package app.navigation.menu;

import androidx.lifecycle.Observer;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;
import network.ViewState;
import statistics.ResponseTimeStats;

public final class MenuViewModelObserver implements Observer {

    public final int kind;

    public final MenuViewModel menuViewModel;

    public MenuViewModelObserver(MenuViewModel menuViewModel, int kind) {
        this.kind = kind;
        this.menuViewModel = menuViewModel;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (kind) {
            case 0: {
                final MenuViewModel viewModel = this.menuViewModel;
                final NotificationCounters notificationCounters = (NotificationCounters) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null counters value leaves the indicators as they were.
                if (notificationCounters != null) {
                    viewModel.updateNotificationIndicators(notificationCounters);
                }
                return;
            }
            default: {
                final MenuViewModel viewModel = this.menuViewModel;
                final ViewState viewState = (ViewState) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ResponseTimeStats stats = (ResponseTimeStats) viewState.getValue();
                // A missing value or a zero duration counts as no data, so the text is cleared to
                // null rather than showing zero seconds.
                if (stats != null && !stats.responseTime.duration.isZero()) {

                } else {
                    stats = null;
                }
                if (stats == null) {
                    viewModel.responseTime.setValue(null);
                }
                else {
                    final long totalSeconds = ExtensionKt.totalSeconds(stats.responseTime.duration);
                    // The strict comparison means 20 seconds picks the "over" text, while 15
                    // seconds or less picks the plain one.
                    final boolean isOverLimit = totalSeconds > 15L;
                    int resId;
                    if (isOverLimit) {
                        resId = R.string.kMCapp_orderButton_subtext_orderResponseTimeOver;
                    }
                    else {
                        resId = R.string.kMCapp_orderButton_subtext_orderResponseTime;
                    }
                    // Both strings are filled with the same Long seconds value through the string
                    // provider.
                    viewModel.responseTime.setValue(viewModel.strings.formatString(resId, totalSeconds));
                }
            }
        }
    }
}
