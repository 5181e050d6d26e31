/*
 * Base for picker dialogs built on DefaultKubikDialogFragment: it binds the button row and changes
 * the soft-keyboard mode of the base dialog.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltara.k.customer.R;

public abstract class BasePickerFragment extends DefaultKubikDialogFragment {

    @BindView(R.id.buttonsHolder)
    public LinearLayout buttonsHolder;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Keep the keyboard hidden and don't resize the window for it.
        Window window = dialog.getWindow();
        if (window != null) {
            // setSoftInputMode replaces the SOFT_INPUT_STATE_HIDDEN mode the superclass set, so
            // both flags have to be combined here.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        return dialog;
    }
}
