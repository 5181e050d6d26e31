package com.eltara.k.common.app.ui.dialogs;

import androidx.fragment.app.FragmentActivity;

import app.util2.KeyboardUtils;

/**
 * Posted when the blocking loading dialog shows its view: hides the keyboard of the host
 * activity. (Taken out of the shared app.scheduling.DispatchRunnable, where it was kind 26.)
 */
public final class HideKeyboardRunnable implements Runnable {
    public final Object target;

    public HideKeyboardRunnable(LoadingDialogFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var loadingDialogRunnable = (LoadingDialogFragment) this.target;
                int loadingDefault = LoadingDialogFragment.DEFAULT_VALUE;

                FragmentActivity hostActivity = loadingDialogRunnable.getActivity();
                // The keyboard is hidden only while the fragment is attached to an activity.
                if (hostActivity != null) {
                    KeyboardUtils.hideKeyboard(hostActivity);
                }
    }
}
