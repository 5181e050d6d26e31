/*
 * Hides the soft keyboard for an activity and clears focus from a focused EditText. It does
 * nothing for a null activity or when no InputMethodManager is available.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eltara.k.customer.R;

public final class KeyboardUtils {
    public static final void hideKeyboard(Activity activity) {
        if (activity != null) {
            Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                View currentFocus = activity.getCurrentFocus();
                EditText editText = null;
                // With no focused view, the window token of the fragment container is used
                // instead. If that view is also missing, the method returns without hiding
                // anything.
                if (currentFocus == null) {
                    currentFocus = activity.findViewById(R.id.fragmentContainer);
                    if (currentFocus == null) {
                        return;
                    }
                }
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                // Focus is cleared only when the view used above, whether focused or the fallback,
                // is an EditText.
                if (currentFocus instanceof EditText) {
                    editText = (EditText) currentFocus;
                }
                if (editText != null) {
                    editText.clearFocus();
                }
            }
        }
    }
}
