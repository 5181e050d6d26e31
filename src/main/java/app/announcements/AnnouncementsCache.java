/*
 * Keeps one lazily created holder of the "instabug_announcements" preferences file along with a
 * single editor opened on it. The instance is built from Instabug.appContext on first access and
 * reused afterwards.
 */
package app.announcements;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import app.prefs.SharedPrefsKt;

public class AnnouncementsCache {

    public static AnnouncementsCache instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Returns null while Instabug.appContext is null; nothing is cached in that case, so a later
     * call can still build the instance once a context exists.
     */
    public static AnnouncementsCache getInstance() {
        if (instance == null) {
            Context context = Instabug.appContext;
            if (context != null) {
                instance = new AnnouncementsCache(context);
            }
        }
        return instance;
    }

    public AnnouncementsCache(Context context) {
        preferences = SharedPrefsKt.openSharedPrefs(context, "instabug_announcements");
        // The editor is created once here and shared by every caller that reaches it through this
        // instance.
        editor = preferences.edit();
    }

}
