/*
 * Defers AnnouncementStore.showAnnouncement for one announcement until run is called, so the
 * caller chooses the thread.
 */
package announcements;

import model.Announcement;

public class AnnouncementShower implements Runnable {
    public final Announcement announcement;

    public AnnouncementShower(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public void run() {
        AnnouncementStore.showAnnouncement(this.announcement);
    }
}
