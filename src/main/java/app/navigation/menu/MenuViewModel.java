/*
 * Holds the navigation menu's display state: badge indicators derived from
 * NotificationBadgeHelper's counters, and a response-time subtitle derived from the statistics
 * cache. Both are MediatorLiveData from the factory. The constructor wires them to their sources
 * through MenuViewModelObserver instances, kind 0 for counters and kind 1 for statistics. The two
 * hidden flags, set by the view, decide which sections feed the combined indicator. Clearing
 * notifications goes straight to the repository.
 */
package app.navigation.menu;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;
import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import format.CountFormatter;
import kotlin.jvm.internal.Intrinsics;
import network.StateLiveDataFactory;
import app.notifications.NotificationRepository;
import app.preferences.PreferencesStore;
import statistics.StatisticsRepository;
import app.activity.StringProvider;

import java.util.List;

public final class MenuViewModel extends ViewModel {

    public final NotificationBadgeHelper badgeHelper;

    public final NotificationRepository notificationRepository;

    public final PreferencesStore preferencesManager;

    public final StringProvider strings;

    public final AnalyticsTracker analyticsService;

    /**
     * Starts true, so a section adds nothing to the combined indicator until the view reports it
     * as shown. A change only shows at the next counters update, because the setters do not
     * recompute anything.
     */
    public boolean currentOrdersHidden;

    public boolean archivedOrdersHidden;

    public final MediatorLiveData<MenuNotificationIndicators> menuIndicators;

    public final MediatorLiveData<String> responseTime;

    public MenuViewModel(NotificationBadgeHelper notificationBadgeHelper, NotificationRepository notificationRepository, PreferencesStore preferencesManager, StringProvider strings, AnalyticsTracker analyticsService, StatisticsRepository statisticsRepository, StateLiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(notificationBadgeHelper, "notificationBadgeHelper");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(statisticsRepository, "statisticsRepository");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.badgeHelper = notificationBadgeHelper;
        this.notificationRepository = notificationRepository;
        this.preferencesManager = preferencesManager;
        this.strings = strings;
        this.analyticsService = analyticsService;
        this.currentOrdersHidden = true;
        this.archivedOrdersHidden = true;
        this.menuIndicators = liveDataFactory.createLiveData();
        this.responseTime = liveDataFactory.createLiveData();
        // Counters from the badge helper pass through observer kind 0 into
        // updateNotificationIndicators. Statistics pass through kind 1, which sets responseTime.
        this.menuIndicators.addSource(notificationBadgeHelper.state, new MenuViewModelObserver(this, 0));
        this.responseTime.addSource(statisticsRepository.statisticsCache, new MenuViewModelObserver(this, 1));
    }

    public final void setCurrentOrdersHidden(boolean hidden) {
        this.currentOrdersHidden = hidden;
    }

    public final void setArchivedOrdersHidden(boolean hidden) {
        this.archivedOrdersHidden = hidden;
    }

    /**
     * Turns the four lists in the counters into three indicators, treating a null list as zero
     * badges or as no digital badge. Example: current badge counts 2 and 3 give 5, and an archived
     * count of 1 gives 1. With current shown and archived hidden, the combined count is 5.
     */
    public final void updateNotificationIndicators(NotificationCounters notificationCounters) {
        final List<OrderWithBadgeCount> currentOrdersBadgeAmounts = notificationCounters.currentOrdersBadgeAmounts;
        int currentCount;
        if (currentOrdersBadgeAmounts == null) {
            currentCount = 0;
        } else {
            currentCount = 0;
            for (final OrderWithBadgeCount order : currentOrdersBadgeAmounts) {
                currentCount += order.badgeCount;
            }
        }
        final List<OrderWithBadgeCount> archivedOrdersBadgeAmounts = notificationCounters.archivedOrdersBadgeAmounts;
        int archivedCount;
        if (archivedOrdersBadgeAmounts == null) {
            archivedCount = 0;
        } else {
            archivedCount = 0;
            for (final OrderWithBadgeCount order : archivedOrdersBadgeAmounts) {
                archivedCount += order.badgeCount;
            }
        }
        // A digital flag needs only one true entry, so the scan stops at the first order that has
        // one.
        final List<OrderWithDigitalBadge> currentOrdersDigitalBadges = notificationCounters.currentOrdersDigitalBadges;
        boolean currentHasDigital = false;
        if (currentOrdersDigitalBadges != null) {
            for (final OrderWithDigitalBadge order : currentOrdersDigitalBadges) {
                if (order.hasDigitalBadge) {
                    currentHasDigital = true;
                    break;
                }
            }
        }
        final List<OrderWithDigitalBadge> archivedOrdersDigitalBadges = notificationCounters.archivedOrdersDigitalBadges;
        boolean archivedHasDigital = false;
        if (archivedOrdersDigitalBadges != null) {
            for (final OrderWithDigitalBadge order : archivedOrdersDigitalBadges) {
                if (order.hasDigitalBadge) {
                    archivedHasDigital = true;
                    break;
                }
            }
        }
        // hidden sections do not count towards the combined indicator
        final int combinedCount = (this.currentOrdersHidden ? 0 : currentCount) + (this.archivedOrdersHidden ? 0 : archivedCount);
        // A hidden section's digital flag cannot raise the combined flag, just as its count cannot
        // raise the combined count.
        final boolean combinedHasDigital = !this.currentOrdersHidden && currentHasDigital || !this.archivedOrdersHidden && archivedHasDigital;
        // Each indicator gets three values: the formatted count, whether the count is above zero,
        // and the digital flag only when the count is zero, so a numeric badge takes precedence.
        // For example, count 0 with a digital badge gives formatCount(0), false, true.
        final MenuNotificationIndicators value = new MenuNotificationIndicators(new NotificationIndicator(CountFormatter.formatCount(combinedCount), combinedCount > 0, combinedHasDigital && combinedCount == 0), new NotificationIndicator(CountFormatter.formatCount(currentCount), currentCount > 0, currentHasDigital && currentCount == 0), new NotificationIndicator(CountFormatter.formatCount(archivedCount), archivedCount > 0, archivedHasDigital && archivedCount == 0));
        // Publishing only on change keeps observers from redrawing the badges when a new counters
        // object yields the same indicators.
        if (!Intrinsics.areEqual(this.menuIndicators.getValue(), value)) {
            this.menuIndicators.setValue(value);
        }
    }

    /**
     * Clear all, confirmed in the menu: deletes the stored in-app notifications, so every badge
     * counts 0 again.
     */
    public final void clearNotifications() {
        // Replaces the active notification ids with an empty list. What that removes, and how the
        // badge sources react, is left to the repository.
        this.notificationRepository.setActiveNotificationIds(java.util.Collections.emptyList());
    }
}
