/*
 * Collects the stored announcements that have a state row for the current locale, attaches that
 * state to each one, and hands the batch to AnnouncementBatchRunner on the executor. Announcements
 * without such a state are left out. Nothing is dispatched when the table is empty or when no
 * state is found.
 */
package announcement;

import java.util.ArrayList;
import java.util.List;

import announcements.AnnouncementBatchRunner;
import announcements.AnnouncementStore;
import app.utils.AnnouncementDao;
import app.executor.AppExecutors;
import locale.LocaleProvider;
import model.Announcement;
import state.AnnouncementState;

public class AnnouncementsDispatchTask implements Runnable {
    public final AnnouncementManager manager;

    public AnnouncementsDispatchTask(AnnouncementManager announcementManager) {
        manager = announcementManager;
    }

    @Override
    public void run() {
        List<Announcement> storedAnnouncements = AnnouncementStore.getAllAnnouncements();
        if (!storedAnnouncements.isEmpty()) {
            String currentLocale = LocaleProvider.getCurrentLocale();
            List<Announcement> batchedAnnouncements = new ArrayList<>();
            //Retrieve State from States DB and batch with announcements
            for (Announcement announcement : storedAnnouncements) {
                AnnouncementState state = AnnouncementDao.getState(announcement.id, currentLocale, 1);
                if (state != null) {
                    // The loaded state replaces the announcement's own state object in place
                    // before it is batched.
                    announcement.state = state;
                    batchedAnnouncements.add(announcement);
                }
            }
            if (!batchedAnnouncements.isEmpty()) {
                AppExecutors.execute(new AnnouncementBatchRunner(batchedAnnouncements));
            }
        }
    }
}
