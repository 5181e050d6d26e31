package permissions;

import androidx.activity.result.ActivityResultCallback;

import app.util2.AppLogger;

/**
 * Results of runtime permission requests. The screens react to a granted permission when they
 * resume, so the result itself is only logged.
 */
public final class PermissionCallbacks implements ActivityResultCallback<Boolean> {
    public static final PermissionCallbacks CONTACTS_PERMISSION_RESULT = new PermissionCallbacks("READ_CONTACTS");

    public final String permission;

    public PermissionCallbacks(String permission) {
        this.permission = permission;
    }

    @Override
    public void onActivityResult(Boolean isGranted) {
        AppLogger.info("UI", "Permission ", permission, " granted: ", isGranted);
    }
}
