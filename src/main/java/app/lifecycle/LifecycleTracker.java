package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import com.instabug.library.Instabug;

import java.lang.ref.WeakReference;

/**
 * Keeps the activities that ActivityTracker last saw: the current one and the last one that is
 * not excluded. Both are held weakly.
 */
public class LifecycleTracker {

    public static final LifecycleTracker INSTANCE = new LifecycleTracker();
    /**
     * The same tracker as INSTANCE, under the name most callers use.
     */
    public static LifecycleTracker instance = INSTANCE;

    public WeakReference<Activity> currentActivity;
    public WeakReference<Activity> lastActivity;

    /**
     * Null when no activity was tracked yet or the tracked one has been collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * The application context the SDK was built with.
     */
    public Context getContext() {
        return Instabug.getApplicationContext();
    }
}
