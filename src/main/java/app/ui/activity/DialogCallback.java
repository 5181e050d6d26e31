package app.ui.activity;

/**
 * Answers of a dialog: onCancel when it is cancelled, onContinue when the user goes on.
 */
public interface DialogCallback {
    void onCancel();

    void onContinue();
}
