package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's name as the launcher shows it, for texts that name the app (the chat notification
 * title).
 */
public final class AppNameProvider {
    public final Context context;

    public AppNameProvider(Context context) {
        this.context = context;
    }

    public String getAppName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return String.valueOf(applicationInfo.loadLabel(context.getPackageManager()));
    }
}
