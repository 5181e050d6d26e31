package pickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

/**
 * The step RSMDatePicker and RSMTimePicker run on each of their direct children once inflated
 * (kind 8; the only kind the tree uses). Every NumberPicker at or below the child keeps its
 * scroll wheel but blocks focus to its text field, so no keyboard opens over the picker dialog
 * and typed values never bypass the displayed steps (the time picker's 5-minute list).
 */
public final class C40EncodingStep {
    public final int kind;

    public C40EncodingStep(int kind) {
        this.kind = kind;
    }

    public final void applyTo(View view) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i));
            }
        }
    }
}
