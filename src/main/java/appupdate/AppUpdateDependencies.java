/*
 * Bundles the in-app update manager and the remote config manager, both fixed at construction,
 * with a dialog slot that stays public and reassignable.
 */
package appupdate;

import remoteconfig.RemoteConfigManager;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateDependencies {
    public final AppUpdateManager appUpdateManager;
    public final RemoteConfigManager configManager;
    public androidx.appcompat.app.AlertDialog dialog;

    public AppUpdateDependencies(AppUpdateManager appUpdateManager, RemoteConfigManager configManager) {
        this.appUpdateManager = appUpdateManager;
        this.configManager = configManager;
    }
}
