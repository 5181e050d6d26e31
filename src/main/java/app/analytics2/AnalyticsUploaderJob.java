/*
 * Runs an analytics upload using the Context read from Instabug.c. The upload runs only when that
 * value is non-null. Any Exception from the upload is logged rather than rethrown, so it never
 * escapes run().
 */
package app.analytics2;

import android.content.Context;

import com.instabug.library.Instabug;

import app.logging.Logger2;

/**
 * Uploads analytics when the application context is available, logging any exception thrown during upload.
 */

public class AnalyticsUploaderJob implements Runnable {
    @Override
    public void run() {
        Context context = Instabug.c;
        if (context != null) {
            try {
                BuildWrapper.upload(context);
            } catch (Exception e) {
                Logger2.e("InstabugAnalyticsUploaderJob", "Error " + e.getMessage() +
                        " occurred while uploading analytics", e);
            }
        } else {
            Logger2.d("InstabugAnalyticsUploaderJob", "Context was null while uploading analytics");
        }
    }
}
