package scheduling;

import android.content.Context;
import android.content.SharedPreferences;

import app.tasks.Task;

/**
 * Opens the named private preferences; run on the "SharedPrefs" executor so the first read
 * from disk happens off the caller's thread.
 */
public final class OpenPrefsTask implements Task<SharedPreferences> {
    public final Context context;
    public final String name;

    public OpenPrefsTask(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public SharedPreferences run() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
