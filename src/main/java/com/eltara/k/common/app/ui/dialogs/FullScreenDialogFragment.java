/*
 * Dagger-injected dialog fragment whose window is stretched to fill the screen on each start,
 * followed by a hook where subclasses can adjust the window. onDestroyView calls the overridable
 * clearViews to empty the views map.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dagger.android.support.DaggerDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FullScreenDialogFragment extends DaggerDialogFragment {

    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void onStart() {
        super.onStart();

        // Always make the dialog match the parent layout
        Dialog dialog = getDialog();

        // Without a dialog or window, neither the size nor onConfigureWindow is applied.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                onConfigureWindow(window);
            }
        }
    }

    public void onConfigureWindow(Window window) {

    }

    public void clearViews() {
        views.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViews();
    }
}
