/*
 * Full-screen dialog with a transparent window background that keeps a second view map, views2.
 * Its clearViews override empties views2 in place of the inherited map.
 * FullScreenDialogFragment.onDestroyView already calls that override.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class InputDialogFragment extends FullScreenDialogFragment {

    public Map<Integer, View> views2 = new LinkedHashMap<>();

    @Override
    public void onConfigureWindow(Window window) {
        // Make the background transparent
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void clearViews() {
        views2.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
