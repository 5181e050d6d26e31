package appupdate;

import app.core3.ConfigManager;

import update.AppUpdateManager;

/**
 * Shared collaborators for the app update flow.
 */
public final class AppUpdateDependencies {
    public final AppUpdateManager appUpdateManager;
    public final ConfigManager configManager;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public androidx.appcompat.app.b_2 dialog;

    public AppUpdateDependencies(AppUpdateManager appUpdateManager, ConfigManager configManager) {
        this.appUpdateManager = appUpdateManager;
        this.configManager = configManager;
    }
}
