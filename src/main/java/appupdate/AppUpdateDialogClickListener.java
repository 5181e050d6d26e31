/*
 * Handles a press on the app-update dialog by opening the store listing for this app's own package
 * with a slide transition. When nothing on the device can open that link, it logs a warning
 * instead of launching.
 */
package appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.activity.BaseActivity;

import app.util2.AppLogger;

import com.eltara.k.customer.R;

import java.util.Arrays;

public final class AppUpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final AppUpdateDependencies updateDependencies;
    public final BaseActivity baseActivity;
    public final androidx.appcompat.app.AlertDialog.Builder dialogBuilder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity baseActivity = this.baseActivity;
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = this.dialogBuilder;
        String marketUrl = String.format("market://details?id=%1$s", Arrays.copyOf(new Object[]{baseActivity.getPackageName()}, 1));

        Uri uri = Uri.parse(marketUrl);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Checks that some installed activity resolves the view intent before starting it, since
        // starting an unresolvable intent throws rather than just logging.
        if (intent.resolveActivity(baseActivity.getApplicationContext().getPackageManager()) != null) {
            AppLogger.debug("UI", "Opening intent from uri");
            baseActivity.startActivity(intent);

            // Animate activity
            baseActivity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
        } else {
            AppLogger.warn("UI", "Cannot find and therefore not open the target for Uri: ", uri);
        }

        // Runs whichever branch was taken and changes only the builder, so the message applies to
        // dialogs built from it later.
        dialogBuilder.setMessage(R.string.kMapp_appUpdateDialog_appUpdate);
    }

    public AppUpdateDialogClickListener(AppUpdateDependencies updateDependencies, BaseActivity baseActivity, androidx.appcompat.app.AlertDialog.Builder dialogBuilder) {
        this.updateDependencies = updateDependencies;
        this.baseActivity = baseActivity;
        this.dialogBuilder = dialogBuilder;
    }
}
