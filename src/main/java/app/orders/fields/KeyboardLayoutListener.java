/*
 * Layout listener that judges whether the soft keyboard is showing by comparing the fields list
 * height with the display height. It stores the result in the fragment's editMode flag and scrolls
 * to the focused field when the flag turns on. FocusChangeListener reads the same flag, so later
 * focus moves keep scrolling while the keyboard stays up.
 */
package app.orders.fields;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {

    public final CreateOrderCustomOrderFieldsFragment fragment;

    public KeyboardLayoutListener(CreateOrderCustomOrderFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CreateOrderCustomOrderFieldsFragment fragment = this.fragment;
        int fieldsDefault = CreateOrderCustomOrderFieldsFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing activity, window manager or display leaves metrics as constructed instead of
        // failing.
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                }
            }
        }

        int keyboardHeightMin = metrics.heightPixels;
        boolean editMode;

        // The list shrinks below the screen height when the keyboard is shown
        RecyclerView fieldsList = (RecyclerView)fragment.findCachedView(R.id.customOrderFields);
        // For example, a 2000 px display and a presumed keyboard height of 300 px give a 1700 px
        // threshold: a 1200 px list counts as edit mode, a 1900 px list does not.
        editMode = fieldsList.getHeight() < keyboardHeightMin - fragment.getResources().getDimensionPixelSize(R.dimen.presumedMinKeyboardHeight);

        // Acts only when the flag changes, so repeated layouts with the keyboard up do not scroll
        // again.
        if (editMode != fragment.editMode) {
            fragment.editMode = editMode;
            if (editMode) {
                Activity currentActivity = fragment.getActivity();
                fragment.scrollToFocusedField(currentActivity != null ? currentActivity.getCurrentFocus() : null);
            }
        }
    }
}
