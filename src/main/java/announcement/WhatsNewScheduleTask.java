/*
 * After a fixed 5000 ms wait on an executor thread, asks the manager's retriever for the
 * announcement to show and passes it to showAnnouncement. A null result shows nothing, and an
 * interrupted wait shows nothing and logs an error.
 */
package announcement;

import model.Announcement;
import app.logging.Logger2;

public class WhatsNewScheduleTask implements Runnable {

    public final AnnouncementManager manager;

    public WhatsNewScheduleTask(AnnouncementManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(5000);
            // The choice is made after the wait, five seconds after the task was queued rather
            // than when it was scheduled.
            Announcement whatsNewAnnouncement = manager.getRetriever().getAnnouncementToShow();
            if (whatsNewAnnouncement != null) {
                AnnouncementManager.showAnnouncement(manager, whatsNewAnnouncement);
            }
        } catch (InterruptedException e) {
            Logger2.error("AnnouncementManager", "Something went wrong while scheduling WhatsNew announcement", e);
        }
    }
}
