/*
 * Clears the bundle store and its preferences. Then, if a ReportPreferences instance exists, it
 * writes false to the "ib_first_run_after_updating_encryptor" flag and applies the edit; callers
 * use the shared static instance.
 */
package lanvalin;

import app.actions.Action;
import announcements.BundleUtils;
import report.ReportPreferences;

public final class FirstRunFlagResetter implements Action {

    public static final FirstRunFlagResetter instance = new FirstRunFlagResetter();

    @Override
    public final void run() {
        BundleUtils.getInstance().clear();
        BundleUtils.getPreferences().clear();

        if (ReportPreferences.getInstance() != null) {
            ReportPreferences preferences = ReportPreferences.getInstance();
            preferences.editor.putBoolean("ib_first_run_after_updating_encryptor", false);
            preferences.editor.apply();
        }
    }
}
