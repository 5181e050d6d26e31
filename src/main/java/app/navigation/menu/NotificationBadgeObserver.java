/*
 * Drives NotificationBadgeHelper's state. Kind 0 reacts to user changes by building an order
 * filter from the user's preferences and replacing the four repository sources on the helper's
 * mediator. Kinds 1 to 3, and the default branch for 4, each receive one of those lists and write
 * it into one slot of NotificationCounters, keeping the other three slots from the current value.
 * The helper's source fields are the shared state linking the two halves.
 */
package app.navigation.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import api.dto.OrderFilter;
import kotlin.jvm.internal.Intrinsics;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import order.FlowUtils;

import java.util.List;

public final class NotificationBadgeObserver implements Observer {

    public final int kind;

    public final NotificationBadgeHelper badgeHelper;

    public NotificationBadgeObserver(NotificationBadgeHelper badgeHelper, int kind) {
        this.kind = kind;
        this.badgeHelper = badgeHelper;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                final NotificationBadgeHelper helper = this.badgeHelper;
                final User user = (User) o;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // A null user, missing preferences or a null filter leaves the existing sources
                // attached, so the badges keep following the previous filter.
                if (user != null) {
                    final UserPreferences userPreferences = user.userPreferences;
                    if (userPreferences != null) {
                        final OrderFilter filter = FlowUtils.toOrderFilter(userPreferences);
                        // Comparing with null through areEqual is a plain null test on the filter.
                        if (!Intrinsics.areEqual(filter, null)) {
                            // Old sources are detached first so that lists from the previous
                            // filter stop writing into state. This also keeps MediatorLiveData
                            // from rejecting a LiveData that is already attached with another
                            // observer.
                            final LiveData<List<OrderWithBadgeCount>> currentCounts = helper.currentCounts;
                            if (currentCounts != null) {
                                helper.state.removeSource(currentCounts);
                                helper.currentCounts = null;
                            }
                            final LiveData<List<OrderWithBadgeCount>> archivedCounts = helper.archivedCounts;
                            if (archivedCounts != null) {
                                helper.state.removeSource(archivedCounts);
                                helper.archivedCounts = null;
                            }
                            final LiveData<List<OrderWithDigitalBadge>> currentFlags = helper.currentFlags;
                            if (currentFlags != null) {
                                helper.state.removeSource(currentFlags);
                                helper.currentFlags = null;
                            }
                            final LiveData<List<OrderWithDigitalBadge>> archivedFlags = helper.archivedFlags;
                            if (archivedFlags != null) {
                                helper.state.removeSource(archivedFlags);
                                helper.archivedFlags = null;
                            }
                            // Each new source's observer kind matches the helper field it is
                            // stored in: currentCounts 1, archivedCounts 2, currentFlags 3,
                            // archivedFlags 4.
                            final LiveData<List<OrderWithBadgeCount>> observeOrderNotifications = helper.notificationRepository.observeOrderNotifications(filter);
                            helper.state.addSource(observeOrderNotifications, new NotificationBadgeObserver(helper, 1));
                            // The field is set right after addSource, so the next user update can
                            // find and remove this source.
                            helper.currentCounts = observeOrderNotifications;
                            final LiveData<List<OrderWithBadgeCount>> observeFilteredNotifications = helper.notificationRepository.observeFilteredNotifications(filter);
                            helper.state.addSource(observeFilteredNotifications, new NotificationBadgeObserver(helper, 2));
                            helper.archivedCounts = observeFilteredNotifications;
                            final LiveData<List<OrderWithDigitalBadge>> observeOrderItems = helper.notificationRepository.observeOrderItems(filter);
                            helper.state.addSource(observeOrderItems, new NotificationBadgeObserver(helper, 3));
                            helper.currentFlags = observeOrderItems;
                            final LiveData<List<OrderWithDigitalBadge>> observeFilteredItems = helper.notificationRepository.observeFilteredItems(filter);
                            helper.state.addSource(observeFilteredItems, new NotificationBadgeObserver(helper, 4));
                            helper.archivedFlags = observeFilteredItems;
                        }
                    }
                }
                return;
            }
            case 1: {
                final NotificationBadgeHelper helper = this.badgeHelper;
                // The list may be null. It is stored as is, and the view model treats a null list
                // as empty.
                final List list = (List) o;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // Slots filled under a previous filter stay in state until the matching new source
                // emits, because each update replaces only one slot.
                final MediatorLiveData<NotificationCounters> state = helper.state;
                NotificationCounters copy;
                final NotificationCounters notificationCounters = copy = state.getValue();
                if (notificationCounters != null) {
                    // The mask 14 (binary 1110) marks the last three parameters as not given. The
                    // copy therefore keeps their current values, and only the first slot takes the
                    // new list.
                    copy = NotificationCounters.copy$default(notificationCounters, list, null, null, null, 14);
                }
                if (copy == null) {
                    // With no value yet, a fresh counters object is built with the same mask,
                    // leaving the other slots at their defaults.
                    copy = new NotificationCounters(list, null, null, null, 14);
                }
                // Every emission publishes, even an unchanged list. MenuViewModel filters repeats
                // by comparing the resulting indicators.
                state.setValue(copy);
                return;
            }
            case 2: {
                final NotificationBadgeHelper helper = this.badgeHelper;
                final List list2 = (List) o;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                final MediatorLiveData<NotificationCounters> state2 = helper.state;
                NotificationCounters copy2;
                final NotificationCounters notificationCounters2 = copy2 = state2.getValue();
                if (notificationCounters2 != null) {
                    // Mask 13 (binary 1101) keeps slots one, three and four, and the second slot
                    // takes the archived counts.
                    copy2 = NotificationCounters.copy$default(notificationCounters2, null, list2, null, null, 13);
                }
                if (copy2 == null) {
                    copy2 = new NotificationCounters(null, list2, null, null, 13);
                }
                state2.setValue(copy2);
                return;
            }
            case 3: {
                final NotificationBadgeHelper helper = this.badgeHelper;
                final List list3 = (List) o;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                final MediatorLiveData<NotificationCounters> state3 = helper.state;
                NotificationCounters copy3;
                final NotificationCounters notificationCounters3 = copy3 = state3.getValue();
                if (notificationCounters3 != null) {
                    // Mask 11 (binary 1011) keeps slots one, two and four, and replaces the third
                    // with the current flags.
                    copy3 = NotificationCounters.copy$default(notificationCounters3, null, null, list3, null, 11);
                }
                if (copy3 == null) {
                    copy3 = new NotificationCounters(null, null, list3, null, 11);
                }
                state3.setValue(copy3);
                return;
            }
            default: {
                final NotificationBadgeHelper helper = this.badgeHelper;
                final List list4 = (List) o;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                final MediatorLiveData<NotificationCounters> state4 = helper.state;
                NotificationCounters copy4;
                final NotificationCounters notificationCounters4 = copy4 = state4.getValue();
                if (notificationCounters4 != null) {
                    // Mask 7 (binary 0111) keeps the first three slots and replaces the fourth.
                    // This default branch serves kind 4 and any other kind above 3.
                    copy4 = NotificationCounters.copy$default(notificationCounters4, null, null, null, list4, 7);
                }
                if (copy4 == null) {
                    copy4 = new NotificationCounters(null, null, null, list4, 7);
                }
                state4.setValue(copy4);
            }
        }
    }

}
