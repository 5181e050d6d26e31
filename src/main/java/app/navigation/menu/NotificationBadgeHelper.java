/*
 * Owns the notification counters state that MenuViewModel observes. The constructor only attaches
 * the user LiveData. Each user update is handled by NotificationBadgeObserver kind 0, which swaps
 * in four repository sources for the user's order filter.
 */
package app.navigation.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import kotlin.jvm.internal.Intrinsics;
import network.StateLiveDataFactory;
import app.notifications.NotificationRepository;
import app.user.UserRepository;

import java.util.List;

public final class NotificationBadgeHelper {

    public final MediatorLiveData<NotificationCounters> state;

    public final NotificationRepository notificationRepository;

    /**
     * These four hold the sources currently attached to state, so they can be removed when the
     * filter changes. All stay null until a user with a usable filter arrives.
     */
    public LiveData<List<OrderWithBadgeCount>> currentCounts;

    public LiveData<List<OrderWithBadgeCount>> archivedCounts;

    public LiveData<List<OrderWithDigitalBadge>> currentFlags;

    public LiveData<List<OrderWithDigitalBadge>> archivedFlags;

    public NotificationBadgeHelper(NotificationRepository notificationRepository, UserRepository userRepository, StateLiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.notificationRepository = notificationRepository;
        this.state = liveDataFactory.createLiveData();
        this.state.addSource(userRepository.getUserLiveData(), new NotificationBadgeObserver(this, 0));
    }
}
