package app.dialogs;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import app.ui.activity.DialogCallback;
import network.NetworkStateMonitor;

/**
 * Shows the network issue dialog and opens the matching system settings screen.
 */
public final class NetworkDialogHelper {
    public final NetworkStateMonitor networkMonitor;
    public AlertDialog dialog;

    @Inject
    public NetworkDialogHelper(NetworkStateMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    /**
     * A title of 0 leaves the title out. The positive button continues, the negative button runs
     * the settings action and cancelling reports onCancel. The dialog is not shown on a finishing
     * activity.
     */
    public AlertDialog showDialog(FragmentActivity activity, int titleRes, int messageRes, int positiveRes,
                                  int negativeRes, DialogCallback callback, Runnable settingsAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(messageRes);
        builder.setPositiveButton(positiveRes, (dialogInterface, which) -> callback.onContinue());
        builder.setNegativeButton(negativeRes, (dialogInterface, which) -> settingsAction.run());
        builder.setOnCancelListener(dialogInterface -> callback.onCancel());
        AlertDialog alertDialog = builder.create();
        if (!activity.isFinishing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public void checkAirplaneMode(FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void checkWireless(FragmentActivity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
