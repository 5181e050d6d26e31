/*
 * Clears the loading dialog after a failed request. When the network monitor reports that the
 * device is not online, it shows a network issue dialog unless one is already showing. Both fields
 * are public, and the dialog references they hold are read and replaced in place, so this state is
 * shared with other code.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.eltara.k.customer.R;

import network.NetworkState;

/**
 * Holds the loading dialog state and the network issue dialog helper shared by the activities.
 */
public final class LoadingAndNetworkErrorHandler {
    /**
     * Created here rather than injected, so each handler keeps its own loading dialog state.
     */
    public final LoadingDialogState loadingState = new LoadingDialogState();
    public final NetworkDialogHelper dialogHelper;

    @Inject
    public LoadingAndNetworkErrorHandler(NetworkDialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    /**
     * Drops the loading dialog. When the device is not online, the network issue dialog is shown
     * with the given cancelability.
     */
    public void handleError(FragmentActivity activity, boolean cancelable) {
        if (loadingState.dialog != null) {
            loadingState.dialog.dismiss();
            loadingState.dialog = null;
        }
        // The state is read once, so the online check and the airplane check see the same value.
        NetworkState state = dialogHelper.networkMonitor.getCurrentState();
        // A dialog that is still showing blocks a new one, so repeated errors give at most one
        // visible dialog, while a dismissed one is replaced.
        if (NetworkState.ONLINE != state && (dialogHelper.dialog == null || !dialogHelper.dialog.isShowing())) {
            boolean airplane = NetworkState.AIRPLANE_MODE_ON == state;
            // Airplane mode gives 0 and every other offline state gives 1; ActivityRunnable
            // receives this value for the settings button.
            int mode = airplane ? 0 : 1;
            // In airplane mode the title is 0, which showDialog treats as no title.
            dialogHelper.dialog = dialogHelper.showDialog(activity,
                    airplane ? 0 : R.string.kMapp_networkIssueDialog_title_mobileDataIsOff,
                    airplane ? R.string.kMapp_networkIssueDialog_airplaneModeIsOn : R.string.kMapp_networkIssueDialog_turnOnMobileDataOrUseWifi,
                    R.string.common_dialog_button_ok, R.string.kMapp_networkIssueDialog_buttons_settings,
                    new app.ui.activity.DialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onContinue() {
                        }
                    }, new app.ui.activity.ActivityRunnable(dialogHelper, activity, mode));
            // Cancelability is applied after showDialog, which has already shown the dialog on a
            // non-finishing activity.
            dialogHelper.dialog.setCancelable(cancelable);
        }
    }
}
