/*
 * Carries out notification actions by pairing the system NotificationManager with a
 * NotificationStore. Each system notification is keyed by the String hashCode of its announcement
 * id, so dismissing or opening an entry cancels by that number. cancelAll clears the store, then
 * cancels a notification for each announcement in the list the store's LiveData holds at that
 * moment. openOrder treats the listener as a CurrentOrdersFragment and posts an
 * OpenSpotlightRunnable on its root view after 100 ms.
 */
package announcements2;

import android.app.NotificationManager;
import android.view.View;

import announcement2.Announcement;
import app.orders4.OpenSpotlightRunnable;
import announcements.AnnouncementsListener;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import network.ViewState;

public final class NotificationController implements NotificationActions {
    public final NotificationStore store;
    public final NotificationManager manager;
    public final AnnouncementsListener view;

    public NotificationController(AnnouncementsListener view, NotificationStore store, NotificationManager manager) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.store = store;
        this.manager = manager;
    }

    @Override
    public void onBadgeCount(int count) {
        //do nothing
    }

    @Override
    public void cancelAll() {
        store.clearAll();
        // clearAll runs before this value is read, so what the loop cancels depends on whether the
        // LiveData value has already changed by then.
        ViewState<List<Announcement>> viewState = store.getNotifications().getValue();
        if (viewState != null) {
            Iterable<Announcement> list = (List<Announcement>) viewState.getValue();
            if (list != null) {
                for (Announcement announcement : list) {
                    // Cancelling uses the same hashCode key as dismiss and openOrder.
                    manager.cancel(announcement.id.hashCode());
                }
            }
        }
    }

    @Override
    public void dismiss(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        manager.cancel(id.hashCode());
        store.removeById(id);
    }

    @Override
    public void openOrder(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        manager.cancel(id.hashCode());
        // The cast throws ClassCastException if the listener passed to the constructor is not a
        // CurrentOrdersFragment.
        CurrentOrdersFragment fragment = (CurrentOrdersFragment) view;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(id, "id");
        View rootView = fragment.getView();
        // With no root view nothing is posted, so the order is not opened even though its
        // notification was already cancelled.
        if (rootView != null) {
            rootView.postDelayed(new OpenSpotlightRunnable(fragment, id), 100L);
        }
    }
}
