/*
 * Bottom sheet callback that rotates an arrow image as the sheet slides. On each state change it
 * records the new state in a static field of b_2, pads the fragment's z view, and then calls
 * either s() or J() on the fragment. With accessibility enabled, the arrow's accessibility
 * delegate is swapped at the fully expanded and fully collapsed slide offsets.
 */
package app.reporting.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.b_2;

import app.ui.ViewUtils;
import app.util.MiscUtils;

public class ArrowBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final ImageView arrowView;
    public final b_2 fragment;

    public ArrowBottomSheetCallback(b_2 fragment, ImageView arrowView) {
        this.fragment = fragment;
        this.arrowView = arrowView;

    }

    @Override
    public void onSlide(@NonNull View v, float newState) {
        if (arrowView != null) {
            // Maps the slide offset to degrees. Offset 1 (expanded) gives (0)*-180 = 0, offset 0
            // (collapsed) gives (-1)*-180 = 180, and offset 0.5 gives 90, so the arrow turns half
            // a revolution across the slide.
            float inversed = (-1.0F + newState) * -180;
            arrowView.setRotation(inversed);
            if (MiscUtils.isAccessibilityEnabled()) {
                if (newState == 1.0F) {
                    ViewCompat.setAccessibilityDelegate(arrowView, com.eltara.k.customer.R);
                } else if (newState == 0.0F) {
                    ViewCompat.setAccessibilityDelegate(arrowView, fragment.S);
                }
            }
        }
    }


    /**
     * Stores the new state and pads the scroll view for the collapsed and expanded states
     * before updating the fragment.
     *
     * @param newState the new state of the layout.
     */
    @Override
    public void onStateChanged(@NonNull View v, int newState) {
        // The state is stored before the null check, so it is recorded even when z is missing and
        // the rest of the method is skipped.
        b_2.U = newState;

        if (fragment.z == null)
            return;

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsed removes the bottom padding, while expanded adds 130 dp converted to
            // pixels. Other states keep whatever padding was last set.
            fragment.z.setPadding(0, 0, 0, ViewUtils.dipToPx(com.instabug.library.Instabug.appContext, 0));
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.z.setPadding(0, 0, 0, ViewUtils.dipToPx(com.instabug.library.Instabug.appContext, 130));
        }

        // && binds tighter than ||, so a true J calls s() in any state, while K only matters while
        // the sheet is dragging.
        if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.K || fragment.J) {
            fragment.s();
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.s();
        } else {
            fragment.J();
        }
    }

}
