/*
 * Holds announcements as an observable view state and lets callers clear them all or remove one by
 * id.
 */
package announcements2;

import androidx.lifecycle.LiveData;

import java.util.List;

import announcement2.Announcement;
import network.ViewState;

public interface NotificationStore {
    LiveData<ViewState<List<Announcement>>> getNotifications();

    void clearAll();

    void removeById(String id);
}
