/*
 * Waits on an executor thread for the announcement's trigger delay, then hands it to
 * AnnouncementManager.showAnnouncement; an interrupted wait logs an error and shows nothing.
 */
package announcement;

import model.Announcement;
import app.logging.Logger2;

public class AnnouncementScheduleTask implements Runnable {

    public final AnnouncementManager manager;
    public final Announcement announcement;

    public AnnouncementScheduleTask(AnnouncementManager manager, Announcement announcement) {
        this.manager = manager;
        this.announcement = announcement;
    }

    @Override
    public void run() {
        try {
            // Example: a delay of 3 seconds sleeps for 3000 ms.
            Thread.sleep(
                    announcement.state.targeting.trigger.delaySeconds * 1000
            ); //transform delay from sec to ms
            AnnouncementManager.showAnnouncement(manager, announcement);
        } catch (InterruptedException e) {
            Logger2.error("AnnouncementManager", "Something went wrong while scheduling announcement", e);
        }
    }
}
