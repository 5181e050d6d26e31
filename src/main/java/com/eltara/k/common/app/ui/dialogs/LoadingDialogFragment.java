package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.customer.R;


/**
 * DialogFragment that is used to make the user wait for continuation of the app.
 * Clicks are blocked if this is showing.
 */
public class LoadingDialogFragment extends FullScreenDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Builds on the default dialog and only swaps in a transparent background.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Create a dialog with transparent background
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(colorDrawable);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is created, for the style to take effect.
        super.onCreate(savedInstanceState);

        // Set the custom theme
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.full_screen_dialog_style);

        // Make sure that the user can't cancel the dialog fragment by touching
        // empty space outside of the dialog. Also, make sure the user can't cancel
        // via the back button
        Dialog dialog = getDialog();
        setCancelable(false);
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.blocking_loading_dialog, container, false);
        // blocking_loading_dialog must contain badConnectionText.
        TextView badConnectionText = dialog.findViewById(R.id.badConnectionText);

        // After the post, the root fades to alpha 1 after 500 ms and the connection message after
        // 5000 ms. Both stay hidden only if the layout starts them below full alpha.
        dialog.post(new HideKeyboardRunnable(this));

        // Fade in the view
        dialog.animate().alpha(1).setStartDelay(500L).start();

        // Fade in the bad internet connection message after a few seconds
        badConnectionText.animate().alpha(1).setStartDelay(5000L).start();

        return dialog;
    }

}
