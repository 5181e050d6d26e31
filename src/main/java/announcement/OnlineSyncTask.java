/*
 * Starts a sync through AnnouncementSyncer only when there are pending items and the network is
 * online for the manager's context; otherwise it does nothing. The manager's constructor runs it
 * on the executor when given a non-null context.
 */
package announcement;

import com.instabug.library.networkv2.NetworkManager;

import announcements.AnnouncementConditions;
import sync.AnnouncementSyncer;

public class OnlineSyncTask implements Runnable {

    public final AnnouncementManager manager;

    public OnlineSyncTask(AnnouncementManager manager){
        this.manager = manager;
    }

    @Override
    public void run() {
        if(!AnnouncementConditions.getPendingItems().isEmpty() && NetworkManager.isOnline(manager.context))
            AnnouncementSyncer.getInstance().sync();
    }
}
