/*
 * Runnable that, for a fully progressed announcement, empties the announcement asset table in one
 * transaction while holding the Util class lock. It then starts an announcement sync and hides the
 * view's loading indicator, whatever the progress.
 */
package ui;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import announcements.Util;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import model.Announcement;

import sync.AnnouncementSyncer;

/**
 * Deletes the announcement assets when the announcement's progress is 100,
 * then re-syncs announcements and hides the loading state of the view.
 */
public class AnnouncementCleanupTask implements Runnable {

    public final Announcement announcement;
    public final AnnouncementView view;

    public AnnouncementCleanupTask(Announcement announcement, AnnouncementView view) {
        this.announcement = announcement;
        this.view = view;
    }

    @Override
    public void run() {
        // Only an exact 100 clears the assets; 99, for example, skips straight to the sync.
        if (announcement.progress == 100) { // clear announcement assets
            synchronized (Util.class) {
                SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                try {
                    database.beginTransaction();
                    database.delete("announcement_assets_table", null, null);
                    database.setTransactionSuccessful(); // successful transaction
                } finally {
                    // In finally, so a throwing delete ends the transaction without
                    // setTransactionSuccessful and its change is rolled back.
                    database.endTransaction();
                    synchronized (database) {}
                }
            }
        }
        AnnouncementSyncer.getInstance().sync();
        view.setLoadingVisible(false);
    }
}
