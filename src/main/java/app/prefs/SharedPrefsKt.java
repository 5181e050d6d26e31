/*
 * Opens named SharedPreferences by submitting an OpenPrefsTask to the single-thread pool named
 * SharedPrefs. The object submit returns is null-checked and cast to SharedPreferences.
 * prefsExecutor fetches that pool from AppExecutors on each call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.executor.AppExecutors;
import app.executor.ExecutorPool;
import scheduling.OpenPrefsTask;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsKt {
    public static final SharedPreferences openSharedPrefs(Context context, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Object obj = prefsExecutor().submit(new OpenPrefsTask(context, name));
        Intrinsics.checkNotNull(obj);
        return (SharedPreferences) obj;
    }

    public static final ExecutorPool prefsExecutor() {
        ExecutorPool singleThreadExecutor = AppExecutors.getReturnableSingleThreadExecutor("SharedPrefs");
        Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "getReturnableSingleThreadExecutor(\"SharedPrefs\")");
        return singleThreadExecutor;
    }
}
