/*
 * Clears the local login state, resets the stored session count to 0, and then calls
 * UserManager.logout().
 */
package app.actions;

import app.settings.PreferencesManager;
import app.settings.SettingsManager;
import users.UserManager;

import java.util.Objects;

public class LogoutAction implements Action {
  @Override
  public void run() throws Exception {
    // Throws before any change is made if SettingsManager.get() returns null.
    Objects.requireNonNull(SettingsManager.get());
    // The session-count reset is skipped when no PreferencesManager instance exists, and the
    // remaining steps still run.
    if (PreferencesManager.getInstance() != null) {
      PreferencesManager.getInstance().preferences.edit().putInt("ib_sessions_count", 0).apply();
    }
    SettingsManager.get().setLoggedIn(false);
    SettingsManager.get().setToken(null);
    SettingsManager.get().setUserId(null);
    UserManager.setUsername("");
    UserManager.setEmail("");
    SettingsManager.get().setPersistent(false);
    UserManager.logout();
  }
}
