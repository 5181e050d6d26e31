package app.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * The loading dialog on screen, if any, and when it was last shown.
 */
public final class LoadingDialogState {
    public DialogFragment dialog;
    public long lastShownAt;
}
