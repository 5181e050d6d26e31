/*
 * Records which activity is on screen in the shared LifecycleTracker singleton. On start and
 * resume, trackActivity stores the activity as currentActivity and, unless it is an
 * ExcludedActivity, also as lastActivity, which FragmentLifecycleTracker reads when logging. On
 * start, an InstabugDialogActivity still held as current is finished before the new activity
 * replaces it.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.WeakReference;

import app.instabug.tasks.ExcludedActivity;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Does nothing while LifecycleTracker.instance is null. Weak references let finished
     * activities be garbage collected even though the tracker still holds them.
     */
    public final void trackActivity(Activity activity) {
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (lifecycleTracker != null) {
            lifecycleTracker.currentActivity = new WeakReference<>(activity);

            // An excluded activity becomes current but leaves lastActivity pointing at the
            // previous non-excluded activity.
            if (!(activity instanceof ExcludedActivity)) {
                lifecycleTracker.lastActivity = new WeakReference<>(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        WeakReference<Activity> activityWeakReference = LifecycleTracker.instance.currentActivity;
        Activity activityToClose;
        if (activityWeakReference != null)
            activityToClose = activityWeakReference.get();
        else
            activityToClose = null;
        // A cleared or absent reference yields null, which fails instanceof, so nothing is
        // finished.
        if (activityToClose instanceof InstabugDialogActivity) {
            activityToClose.finish();
        }
        // This must run after the check above, because trackActivity overwrites currentActivity
        // with the newly started activity.
        trackActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
