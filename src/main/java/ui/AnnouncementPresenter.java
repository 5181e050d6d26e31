/*
 * Presenter for an announcement view, reached through the base class's weak view reference.
 * applyTint computes a position from the fragment host and passes it to the positive or negative
 * tint setter. showAnnouncement hands the announcement to an executor and records the show time in
 * the announcements cache. It then queues an AnnouncementCleanupTask on a new orchestrator and
 * runs it.
 */
package ui;

import app.actions.ActionsOrchestrator;

import androidx.fragment.app.FragmentActivity;

import announcements.AnnouncementShower;

import app.announcements.AnnouncementsCache;

import com.instabug.library.util.TimeUtils;

import app.executor.AppExecutors;

import java.lang.ref.WeakReference;

import model.Announcement;

import observers.IndexedObserver;

import presenter.BasePresenter;

import survey.SurveyPageCalculator;

public class AnnouncementPresenter extends BasePresenter {

    public AnnouncementPresenter(AnnouncementView view) {
        super(view);
    }

    public void applyTint(boolean isPositive) {
        // The view may already be collected; every step that needs it is skipped when get returns
        // null.
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null && view.getFragmentManager() != null) {
            FragmentActivity fragmentManager = view.getFragmentManager();
            if (fragmentManager != null) {
                int position = SurveyPageCalculator.calculatePosition(fragmentManager, com.instabug.survey.ui.SurveyPosition.SECONDARY);
                if (isPositive) {
                    view.setPositiveTint(position);
                } else {
                    view.setNegativeTint(position);
                }
            }
        }
    }

    public final void showAnnouncement(Announcement announcement) {
        AppExecutors.execute(new AnnouncementShower(announcement));
        // Without a cache instance the time is not stored, but the cleanup below still runs.
        if (AnnouncementsCache.getInstance() != null) {
            AnnouncementsCache cache = AnnouncementsCache.getInstance();
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            cache.editor.putLong("last_announcement_time", currentTimeMillis);
            cache.editor.apply();
        }
        // start item clean up tasks
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        // The cleanup is queued only while the view and its fragment host exist, since the task
        // later calls setLoadingVisible on this view.
        if (view != null && view.getFragmentManager() != null) {
            AnnouncementCleanupTask cleanupTask = new AnnouncementCleanupTask(announcement, view);
            ActionsOrchestrator orchestrator = ActionsOrchestrator.create();
            orchestrator.actions.add(new IndexedObserver(cleanupTask));
            orchestrator.runAll();
        }
    }
}
