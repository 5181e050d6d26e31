/*
 * Reports fragment lifecycle events using the shared LifecycleTracker. Each handler first skips
 * null or ignored fragments. It then logs the fragment and lastActivity class names when Instabug
 * logging is on and that activity is still alive, and writes a DatabaseManager entry when debug
 * logging is on. Finally it dispatches the matching FragmentEvent through ScreenEventDispatcher.
 * Resume and pause also maintain tracker.fragmentRef and the host activity. View creation and
 * detach register and release tab layouts, keyed by fragment class name.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import cf.ScreenEventDispatcher;
import mi.DatabaseManager;

public class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        // Ignored fragments produce no log entry, no database entry and no dispatched event.
        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        // lastActivity stays null until a non-excluded activity is tracked, and its referent can
        // be collected, so both must be checked before use.
        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                // Arguments are the fragment's full class name, the activity's full class name and
                // the event label.
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_ATTACHED");
            }
        }

        // The database entry does not depend on lastActivity; it stores the simple name followed
        // by the full name.
        if (lifecycleTracker.isDebugLogging())
            DatabaseManager.getInstance().logEvent("FRAGMENT_ATTACHED", f.getClass().getSimpleName(), f.getClass().getName(), null);

        // Dispatched whenever the fragment passes the guard, even with both logging flags off.
        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.ATTACHED);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        // Any non-ignored fragment that pauses clears the reference, whichever fragment it held.
        // If A resumes, then B resumes (ref = B), then A pauses, the ref becomes null.
        lifecycleTracker.fragmentRef = null;

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_PAUSED");
            }
        }
        if (lifecycleTracker.isDebugLogging())
            DatabaseManager.getInstance().logEvent("FRAGMENT_PAUSED", f.getClass().getSimpleName(), f.getClass().getName(), null);

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.PAUSED);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        // Holds the most recently resumed fragment weakly, so the tracker does not keep it alive.
        lifecycleTracker.fragmentRef = new WeakReference<>(f);

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_RESUMED");
            }
        }

        // Logged only for fragments whose user-visible hint is true. A DialogFragment gets its own
        // label.
        if (lifecycleTracker.isDebugLogging() && f.getUserVisibleHint())
            DatabaseManager.getInstance().logEvent(f instanceof DialogFragment ? "DIALOG_FRAGMENT_RESUMED" : "FRAGMENT_RESUMED",
                    f.getClass().getSimpleName(),
                    f.getClass().getName(), null);

        // getActivity can return null, so the host is passed to the tracker only when present.
        FragmentActivity fragmentActivity = f.getActivity();

        if (fragmentActivity != null) {
            lifecycleTracker.updateActivity(fragmentActivity);
        }

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.RESUMED);
        // The full class name overwrites any earlier value; the name field of ResumedFragmentInfo
        // is left untouched here.
        ResumedFragmentInfo.getInstance().fragmentClassName = f.getClass().getName();
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_STARTED");
            }
        }

        if (lifecycleTracker.isDebugLogging())
            DatabaseManager.getInstance().logEvent("FRAGMENT_STARTED", f.getClass().getSimpleName(), f.getClass().getName(), null);

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.STARTED);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_STOPPED");
            }
        }

        if (lifecycleTracker.isDebugLogging())
            DatabaseManager.getInstance().logEvent("FRAGMENT_STOPPED", f.getClass().getSimpleName(), f.getClass().getName(), null);

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.STOPPED);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_DETACHED");
            }
        }

        if (lifecycleTracker.isDebugLogging())
            DatabaseManager.getInstance().logEvent("FRAGMENT_DETACHED", f.getClass().getSimpleName(), f.getClass().getName(), null);

        // Keyed by full class name, the same key trackTabLayouts uses in onFragmentViewCreated, so
        // instances of one fragment class share one entry.
        lifecycleTracker.tabLayoutTracker.untrack(f.getClass().getName());

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.DETACHED);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                                      Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);

        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;

        if (f == null || lifecycleTracker.isIgnoredFragment(f)) {
            return;
        }

        if (lifecycleTracker.lastActivity != null && lifecycleTracker.lastActivity.get() != null) {
            Activity lastActivity = lifecycleTracker.lastActivity.get();

            if (lifecycleTracker.isInstabugLogging()) {
                InstabugLogger.getInstance().log(f.getClass().getName(), lastActivity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
            }
        }

        // Tab layout tracking runs only under debug logging, together with the database entry.
        if (lifecycleTracker.isDebugLogging()) {
            DatabaseManager.getInstance().logEvent("FRAGMENT_VIEW_CREATED", f.getClass().getSimpleName(), f.getClass().getName(), null);

            // Track tab layouts
            if (f.getView() != null) {
                List<TabLayout> tabLayoutList = lifecycleTracker.tabLayoutTracker.findTabLayouts(f.getView());
                // A null or empty result registers nothing.
                if (tabLayoutList != null && tabLayoutList.size() > 0) {
                    lifecycleTracker.tabLayoutTracker.trackTabLayouts(tabLayoutList, f.getClass().getName());
                }
            }
        }

        ScreenEventDispatcher.getInstance().dispatch(FragmentEvent.VIEW_CREATED);
    }
}
