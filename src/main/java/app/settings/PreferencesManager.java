package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SharedPrefsKt;

import com.instabug.library.Instabug;

public class PreferencesManager {

	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;


	public static PreferencesManager instance = null;

	/**
	 * Returns null and creates nothing while Instabug.appContext is null; the first call that sees a non-null
	 * context builds the instance.
	 */
	public static synchronized PreferencesManager getInstance() {
		Context context = Instabug.appContext;
		if(instance == null && context != null)
			instance = new PreferencesManager(context);
		return instance;
	}


	public PreferencesManager(Context context) {
		preferences = SharedPrefsKt.openSharedPrefs(context, "instabug");
		preferencesEditor = preferences.edit();
		// drop the app token key from these preferences
		preferences.edit().remove("ib_app_token").apply();
	}

}
