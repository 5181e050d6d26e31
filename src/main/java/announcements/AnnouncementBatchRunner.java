/*
 * Defers AnnouncementStore.processAnnouncements over a stored list of announcements until run is
 * called, so another thread can execute it.
 */
package announcements;

import java.util.List;

public class AnnouncementBatchRunner implements Runnable {
    public final List announcements;

    public AnnouncementBatchRunner(List announcements) {
        this.announcements = announcements;
    }

    @Override
    public void run() {
        AnnouncementStore.processAnnouncements(this.announcements);
    }
}
