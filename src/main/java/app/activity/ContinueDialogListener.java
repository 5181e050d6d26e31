package app.activity;

import app.ui.activity.DialogCallback;

/**
 * Callback for the network issue dialog; continuing re-runs the start-up network check.
 */
public final class ContinueDialogListener implements DialogCallback {
    public final StartUpBaseActivity activity;

    public ContinueDialogListener(StartUpBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling takes no action; only continuing re-runs the network check.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onContinue() {
        this.activity.showNetworkError();
    }
}
