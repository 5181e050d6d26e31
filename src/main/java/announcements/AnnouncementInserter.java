/*
 * Stores one announcement in announcement_table as a Runnable, holding the AnnouncementStore class
 * lock for the whole run. The row values come from AnnouncementStore.toContentValues. If the first
 * database call returns -1, the two flags decide which AnnouncementStore update methods run next.
 * Failures, including OutOfMemoryError, are reported instead of thrown.
 */
package announcements;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import database.DatabaseManager;
import app.logging.Logger2;
import model.Announcement;
import reporting.ErrorReporter;

public class AnnouncementInserter implements Runnable {
    public final Announcement announcement;
    /**
     * When the insert call returns -1, true makes run call updateAnnouncement.
     */
    public final boolean notifyFirst;
    public final boolean notifySecond;

    @Override
    public void run() {
        Announcement announcement = this.announcement;
        boolean notifyFirst = this.notifyFirst;
        boolean notifySecond = this.notifySecond;
        // Locking the class object keeps this work from interleaving with any other code that
        // locks the same class.
        synchronized (AnnouncementStore.class) {
            SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();

            try {
                database.w();
                // For example, a -1 result with notifyFirst true and notifySecond false runs only
                // updateAnnouncement.
                if (database.O("announcement_table", (String) null, AnnouncementStore.toContentValues(announcement)) == -1L) {
                    if (notifyFirst) {
                        AnnouncementStore.updateAnnouncement(database, announcement);
                    }

                    if (notifySecond) {
                        AnnouncementStore.updateAnnouncementDetails(database, announcement);
                    }
                }

                database.f0();
                // This log line also runs after the update path.
                Logger2.log(AnnouncementStore.class, "announcement id: " + announcement.id + " has been added to announcement_table");
            } catch (Exception | OutOfMemoryError e) {
                ErrorReporter.report(e, "announcement insertion failed due to " + e.getMessage());
            } finally {
                // Being in finally, this call runs after success and after a reported failure
                // alike.
                database.C();
                // Briefly takes the database's monitor once the transaction has ended.
                synchronized (database) {
                }
            }
        }
    }

    public AnnouncementInserter(Announcement announcement, boolean notifyFirst, boolean notifySecond) {
        this.announcement = announcement;
        this.notifyFirst = notifyFirst;
        this.notifySecond = notifySecond;
    }
}
