package app.reporting.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.b_2;

public class HiddenStateBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final b_2 fragment;

    public HiddenStateBottomSheetCallback(b_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(@NonNull View v, float newState) {
    }

    /**
     * When the sheet becomes hidden, STATE_COLLAPSED is passed on; other states are left as they
     * are.
     */
    @Override
    public void onStateChanged(@NonNull View v, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.G.E(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
