package app.analytics2;

import android.content.Context;

import app.prefs.SharedPrefsKt;

import app.state.AnalyticsState;

import app.logging.Logger2;

import app.network.ApiRequest;

/**
 * Records the time of the last successful analytics upload and resets the analytics state.
 */
public class AnalyticsUploadTimestamper implements ApiRequest.Callback {
    public final Context context;

    public AnalyticsUploadTimestamper(final Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object o) {
        // The time is taken when the success callback runs, not when the request was sent.
        final long now = System.currentTimeMillis();
        // record the time of the last successful upload
        SharedPrefsKt.openSharedPrefs(context, "instabug")
                .edit()
                .putLong("analytics_last_uploaded", now)
                .apply();
        // Clearing and refreshing happen only on success; onError only logs, so the state is left
        // as it was.
        AnalyticsState.clear();
        AnalyticsState.refresh();
    }

    @Override
    public void onError(Object o) {
        Logger2.w("InstabugAnalyticsUploaderJob", "Error occurred during uploading Analytics: " + ((Throwable)o));
    }
}
