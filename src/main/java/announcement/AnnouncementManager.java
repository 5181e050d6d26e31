/*
 * Turns a list of fetched announcements into stored rows and scheduled displays.
 * processFetchedAnnouncements runs the sequence: record the locale, check triggers for types 101
 * and 100, drop stored announcements that are absent from the fetch, store new or changed ones,
 * then call scheduleDisplay. The deletes and inserts done here hold a lock on
 * AnnouncementStore.class. Displays are pushed to the executor as delayed tasks that end in
 * showAnnouncement, which queues a dispatch task. A fetch failure skips storage and goes straight
 * to scheduleDisplay, so announcements already stored can still be shown.
 */
package announcement;

import android.content.Context;
import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import announcements.AnnouncementAssetDownloader;
import announcements.AnnouncementInserter;
import announcements.AnnouncementStore;
import app.utils.AnnouncementDao;
import display.AnnouncementDispatchTask;
import display.AnnouncementDispatcher;
import app.executor.AppExecutors;
import locale.LocaleProvider;
import model.Announcement;
import model.AnnouncementItem;
import reporting.ErrorReporter;
import app.battery.ServiceProvider;
import app.session3.SessionTracker;
import app.announcements.AnnouncementsCache;
import state.AnnouncementState;
import state.AnnouncementTargeting;
import storage.DatabaseManager;
import tasks.TaskQueue;
import app.activity.LocaleHelper;
import app.logging.Logger2;

/**
 * Processes fetched announcements, keeps them in the database
 * and schedules their display.
 */

public class AnnouncementManager {

    /**
     * Single shared manager, set by getInstance on its first call and returned by every later call
     * whatever context those calls pass.
     */
    public static AnnouncementManager instance;
    /**
     * Stays null when the constructor is given null; that skips the locale update in
     * processFetchedAnnouncements and the online sync.
     */
    public Context context;
    /**
     * Null until getRetriever first builds it.
     */
    public AnnouncementRetriever retriever;

    /**
     * A non-null context starts an OnlineSyncTask on the executor right away; with a null context
     * only a warning is logged and no sync runs.
     */
    public AnnouncementManager(Context context) {
        this.context = context;
        if (context != null) {
            AppExecutors.execute(new OnlineSyncTask(this));
        } else {
            Logger2.warn("AnnouncementManager", "Context is null.");
        }
    }

    /**
     * Creates the manager only on the first call and ignores the context of later calls, so a
     * manager first built with null keeps a null context.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
            Logger2.debug("AnnouncementManager", "Announcement Manager initialized");
        }
        return instance;
    }

    /**
     * Static entry point for a parsed fetch result. The order matters: stale entries are removed
     * before storing, so the store step compares only against announcements still published.
     * Scheduling runs last, so new announcements inserted on this thread are already in the table
     * when it reads it.
     */
    public static void processFetchedAnnouncements(AnnouncementManager manager, List<Announcement> fetchedAnnouncements) {
        Logger2.debug("AnnouncementManager", "Announcement Fetching Passed");
        // When g() returns false, nothing is stored, deleted or scheduled.
        if (!com.instabug.library.Instabug.g()) {
            Logger2.debug("AnnouncementManager", "Instabug SDK is disabled.");
            return;
        }

        //Update LastFetched Announcements Locale
        if (manager.context != null) {
            String currentLocale = LocaleHelper.getLocale(manager.context);
            if (AnnouncementsCache.getInstance() != null) {
                AnnouncementsCache cache = AnnouncementsCache.getInstance();
                cache.editor.putString("announcement_last_retrieved_locale", currentLocale);
                cache.editor.apply();
            }
        }

        //Announcements of types 101 and 100 require a trigger and the session tracker
        for (Announcement announcement : fetchedAnnouncements) {
            // For types 101 and 100, a missing trigger or a null SessionTracker throws
            // NullPointerException here, which stops the whole method before any deletion or
            // storing.
            if (announcement.type == 101 || announcement.type == 100) {
                SessionTracker tracker = SessionTracker.getInstance();
                Objects.requireNonNull(announcement.state.targeting.trigger);
                Objects.requireNonNull(tracker);
            }
        }

        // This snapshot is taken before storing, so only announcements already in the table can
        // count as removed.
        List<Announcement> storedAnnouncements = AnnouncementStore.getAllAnnouncements();
        //Delete Removed Announcements
        deleteRemovedAnnouncements(fetchedAnnouncements, storedAnnouncements);

        //Save New Fetched Announcements
        manager.storeAnnouncements(fetchedAnnouncements);

        //Schedule by delay time if exists
        manager.scheduleDisplay();
    }

    /**
     * For every stored announcement not in the fetched list, removes first its state row for the
     * current locale and then its announcement_table row. Membership is decided by List.contains,
     * which uses Announcement.equals. States are collected and deleted in one call. An
     * announcement with no state row is skipped there, but its table row is still deleted.
     * Example: with stored A, B and C and fetched B and C, only A's state and row are deleted.
     */
    private static void deleteRemovedAnnouncements(List<Announcement> fetchedAnnouncements, List<Announcement> storedAnnouncements) {
        //Delete Removed Announcements From States DB
        String currentLocale = LocaleProvider.getCurrentLocale();
        List<AnnouncementState> removedAnnouncementsStates = new ArrayList<>();
        for (Announcement announcement : storedAnnouncements) {
            if (!fetchedAnnouncements.contains(announcement)) {
                AnnouncementState state = AnnouncementDao.getState(announcement.id, currentLocale, 1);
                if (state != null) {
                    removedAnnouncementsStates.add(state);
                }
            }
        }
        if (!removedAnnouncementsStates.isEmpty()) {
            AnnouncementDao.deleteStates(removedAnnouncementsStates);
        }
        //Delete Announcements From DB
        List<Announcement> storedAnnouncementsAfterDeletion = AnnouncementStore.getAllAnnouncements();
        // The table is read again here instead of reusing the earlier list, and each removed
        // announcement is deleted by its id passed as a string argument.
        for (Announcement announcement : storedAnnouncementsAfterDeletion) {
            if (!fetchedAnnouncements.contains(announcement)) {
                String announcementId = String.valueOf(announcement.id);
                // Each delete holds the AnnouncementStore.class lock, the same lock
                // storeAnnouncements takes for its inserts, so those inserts and these deletes
                // never run at the same time.
                synchronized (AnnouncementStore.class) {
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                    String[] whereArgs = {announcementId};
                    database.w();
                    try {
                        database.B("announcement_table", "announcement_id=? ", whereArgs);
                        database.f0();
                    } finally {
                        // Sits in finally, so it is reached even when the delete throws.
                        database.C();
                        // wait for other users of the database handle
                        synchronized (database) {}
                    }
                }
            }
        }
    }

    /**
     * Sets the dispatcher's pendingTask to a new task for this announcement, replacing any earlier
     * one, then enqueues that same task on the TaskQueue.
     */
    public static void showAnnouncement(AnnouncementManager manager, Announcement announcement) {
        AnnouncementDispatcher dispatcher = AnnouncementDispatcher.getInstance();
        dispatcher.pendingTask = new AnnouncementDispatchTask(dispatcher, announcement);
        TaskQueue.getInstance().enqueue(dispatcher.pendingTask);
    }

    /**
     * 1) Check if already exists
     * 2) if exists, get existing , then compare with draft;
     * if true then save , else skip
     * 3) else check if draft
     * if false then save , else skip
     * 4) download assets for any incoming announcement that doesn't have its assets downloaded
     *
     * @param fetchedAnnouncements announcements that are published and fetched from server
     */
    public void storeAnnouncements(List<Announcement> fetchedAnnouncements) {

        // Entries are handled one at a time and null entries are skipped. Each outcome depends on
        // an existence check by id, followed either by a change check or by an insert.
        for (Announcement announcement : fetchedAnnouncements) {
            if (announcement != null) {
                boolean isExist;
                SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                try (Cursor cursor = database.Z("announcement_table", null, "announcement_id=? ",
                        new String[]{String.valueOf(announcement.id)}, null, null, null)) {
                    // A cursor with at least one row means the id is already stored.
                    isExist = cursor != null && cursor.moveToFirst();
                } catch (Exception | OutOfMemoryError e) {
                    ErrorReporter.report(e, "check announcement Existing failed due to " + e.getMessage());
                    // A failed check counts as not stored, so the announcement takes the insert
                    // path unless it is paused.
                    isExist = false;
                } finally {
                    synchronized (database) {}
                }
                if (isExist) {
                    // Stays null if the row cannot be read or converted, which makes both change
                    // flags below false.
                    Announcement existingAnnouncement = null;
                    SQLiteDatabaseWrapper lookupDatabase = DatabaseManager.getInstance().openDatabase();
                    Cursor cursor = lookupDatabase.Z("announcement_table", null, "announcement_id=? ",
                            new String[]{String.valueOf(announcement.id)}, null, null, null);
                    if (cursor != null) {
                        int idIndex = cursor.getColumnIndex("announcement_id");
                        int typeIndex = cursor.getColumnIndex("announcement_type");
                        int titleIndex = cursor.getColumnIndex("announcement_title");
                        int conditionsOperatorIndex = cursor.getColumnIndex("conditions_operator");
                        int answeredIndex = cursor.getColumnIndex("answered");
                        int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
                        int shownAtIndex = cursor.getColumnIndex("shown_at");
                        int cancelledIndex = cursor.getColumnIndex("isCancelled");
                        int eventIndexIndex = cursor.getColumnIndex("eventIndex");
                        int alreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
                        int pausedIndex = cursor.getColumnIndex("paused");
                        int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
                        int announcementIndex = cursor.getColumnIndex("announcement");
                        int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
                        int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
                        int localizedIndex = cursor.getColumnIndex("isLocalized");
                        int currentLocaleIndex = cursor.getColumnIndex("currentLocale");
                        try {
                            // Only the first matching row is used.
                            if (cursor.moveToFirst()) {
                                long id = cursor.getLong(idIndex);
                                String title = cursor.getString(titleIndex);
                                int type = cursor.getInt(typeIndex);
                                String conditionsOperator = cursor.getString(conditionsOperatorIndex);
                                int answered = cursor.getInt(answeredIndex);
                                int dismissedAt = cursor.getInt(dismissedAtIndex);
                                int shownAt = cursor.getInt(shownAtIndex);
                                int cancelled = cursor.getInt(cancelledIndex);
                                int eventIndex = cursor.getInt(eventIndexIndex);
                                int alreadyShown = cursor.getInt(alreadyShownIndex);
                                int paused = cursor.getInt(pausedIndex);
                                String targetAudiences = cursor.getString(targetAudiencesIndex);
                                String announcementJson = cursor.getString(announcementIndex);
                                int assetsStatus = cursor.getInt(assetsStatusIndex);
                                String supportedLocales = cursor.getString(supportedLocalesIndex);
                                int localized = cursor.getInt(localizedIndex);
                                String currentLocale = cursor.getString(currentLocaleIndex);

                                Announcement storedAnnouncement = new Announcement();
                                storedAnnouncement.id = id;
                                storedAnnouncement.type = type;
                                storedAnnouncement.title = title;
                                storedAnnouncement.setConditionsOperator(conditionsOperator);
                                AnnouncementState state = storedAnnouncement.state;
                                // Integer flags read as true only when equal to 1; any other
                                // value, including 0, gives false.
                                state.answered = answered == 1;
                                state.dismissedAt = dismissedAt;
                                state.shownAt = shownAt;
                                state.cancelled = cancelled == 1;
                                state.eventIndex = eventIndex;
                                state.alreadyShown = alreadyShown == 1;
                                storedAnnouncement.paused = paused == 1;
                                // The announcement and supportedLocales columns hold JSON array
                                // text. Text that does not parse throws JSONException, which is
                                // caught below and leaves existingAnnouncement null.
                                storedAnnouncement.announcementItems = AnnouncementItem.fromJson(new JSONArray(announcementJson));
                                storedAnnouncement.assetsStatus = assetsStatus;
                                storedAnnouncement.localization.setSupportedLocales(new JSONArray(supportedLocales));
                                storedAnnouncement.localization.currentLocale = currentLocale;
                                storedAnnouncement.localization.localized = localized == 1;
                                AnnouncementTargeting targeting = new AnnouncementTargeting();
                                // Targeting is rebuilt from the targetAudiences text and attached
                                // to the state of the stored copy.
                                targeting.fromJson(targetAudiences);
                                storedAnnouncement.state.targeting = targeting;
                                existingAnnouncement = storedAnnouncement;
                            } else {
                                cursor.close();
                            }
                        } catch (Exception | OutOfMemoryError e) {
                            // Conversion errors are reported, not thrown, so work on this
                            // announcement goes on without a stored copy.
                            ErrorReporter.report(e, "announcement conversion failed due to " + e.getMessage());
                        } finally {
                            cursor.close();
                            synchronized (lookupDatabase) {}
                        }
                    }
                    // True when the stored and fetched paused flags differ, for example stored
                    // false and fetched true.
                    boolean isDraftChanged =
                            existingAnnouncement != null && existingAnnouncement
                                    .paused != announcement
                                    .paused;
                    // True only when the fetched locale is non-null and differs from the stored
                    // one. Stored "en" with fetched "ar" gives true; a fetched null gives false
                    // whatever is stored.
                    boolean isLocaleChanged =
                            existingAnnouncement != null &&
                                    announcement.localization
                                            .currentLocale != null &&
                                    !Objects
                                            .requireNonNull(announcement.localization
                                                    .currentLocale)
                                            .equals(existingAnnouncement.localization
                                                    .currentLocale);
                    // Assets are requested for an existing announcement whenever the fetched copy
                    // has assetsStatus 0, even if nothing else changed.
                    if (announcement
                            .assetsStatus == 0)
                        AnnouncementAssetDownloader.downloadAssets(announcement);
                    // The inserter is told which of the two changes happened; with neither, the
                    // stored row is left as it is.
                    if (isDraftChanged || isLocaleChanged) {
                        AppExecutors.execute(new AnnouncementInserter(announcement, isDraftChanged, isLocaleChanged));
                    }
                } else if (!announcement
                        .paused) {
                    AnnouncementAssetDownloader.downloadAssets(announcement);
                    synchronized (AnnouncementStore.class) {
                        SQLiteDatabaseWrapper insertDatabase = DatabaseManager.getInstance().openDatabase();
                        try {
                            insertDatabase.w();
                            // A return of -1L falls back to AnnouncementStore.updateAnnouncement
                            // for the same announcement.
                            if (insertDatabase.O("announcement_table", null, AnnouncementStore.toContentValues(announcement)) == -1L) {
                                AnnouncementStore.updateAnnouncement(announcement);
                            }
                            insertDatabase.f0();
                            // Logged whenever no exception was thrown, whether the row came from
                            // the insert or from the update.
                            Logger2.debug("AnnouncementsDBHelper",
                                    "announcement id: " + announcement.id + " has been added to announcement_table");
                        } catch (Exception | OutOfMemoryError e) {
                            ErrorReporter.report(e, "announcement insertion failed due to " + e.getMessage());
                        } finally {
                            insertDatabase.C();
                            synchronized (insertDatabase) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Only one path runs per call. The first ready type 101 announcement ends the method, and type
     * 100 announcements are scheduled only when no type 101 announcement is ready. The scheduled
     * announcement is whatever the retriever returns, not necessarily the one found ready.
     */
    public final void scheduleDisplay() {
        // Schedule Show Now or WhatsNew if existed
        List<Announcement> showNowAnnouncements =
                AnnouncementStore
                        .getAnnouncementsByType(101);
        List<Announcement> whatsNewAnnouncements =
                AnnouncementStore
                        .getAnnouncementsByType(
                                100);

        if (showNowAnnouncements.size() > 0) {
            for (Announcement announcement : showNowAnnouncements) {
                if (announcement.isReadyToShow()) {
                    // If the retriever returns null, nothing is scheduled, yet the method still
                    // returns and the type 100 check is skipped.
                    Announcement whatsNewAnnouncement = getRetriever().getAnnouncementToShow();
                    if (whatsNewAnnouncement != null) {
                        // Runs on the executor and sleeps for the returned announcement's trigger
                        // delay before showing it.
                        AppExecutors.execute(new AnnouncementScheduleTask(this, whatsNewAnnouncement));
                    }
                    return;
                }
            }
        }
        if (whatsNewAnnouncements.size() > 0) {
            // Only a task is queued here; the announcement to show is chosen after that task's
            // fixed wait.
            AppExecutors.execute(new WhatsNewScheduleTask(this));
        }
    }

    /**
     * Fetch errors are only logged, and display is still scheduled from what the table already
     * holds.
     */
    public final void onFetchFailed(Throwable throwable) {

        Logger2.debug("AnnouncementManager", "Announcement Fetching Failed due to " + throwable.getMessage());
        scheduleDisplay();
    }

    /**
     * Built on first use from the data source and app token for this context, then reused.
     */
    public final AnnouncementRetriever getRetriever() {
        if (retriever == null) {
            retriever = new AnnouncementRetriever(ServiceProvider.getDataSource(context), ServiceProvider.getAppToken(context));
        }
        return retriever;
    }
}
