/*
 * Moves input focus to the dialog's text field, and for variant 0 also opens the soft keyboard.
 * Variant 0 looks up the field, gets the InputMethodManager from the field's Context, focuses the
 * field if needed and then asks for the keyboard. Any other variant only requests focus. Because
 * it is a Runnable, it can be posted to run after the field is laid out.
 */
package app.editdialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRequestRunnable implements Runnable
{
    /**
     * Only 0 selects the keyboard branch; every other value only requests focus.
     */
    public final int variant;
    public final EditTextDialogExpandableFragment fragment;
    
    public FocusRequestRunnable(final EditTextDialogExpandableFragment fragment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                final EditTextDialogExpandableFragment fragment = this.fragment;
                final EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final EditText editText = (EditText)fragment.findCachedView(R.id.textInput);
                // The cached lookup can return null when the field is not in the layout, and then
                // nothing happens.
                if (editText == null) {
                    break;
                }
                editText.requestFocus();
                break;
            }
            case 0: {
                final EditTextDialogExpandableFragment fragment = this.fragment;
                final EditTextDialogExpandableFragment.Companion companion2 = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final EditText editText2 = (EditText)fragment.findCachedView(R.id.textInput);
                InputMethodManager inputMethodManager = null;
                Object systemService;
                Context context;
                // Either a missing field or a missing Context leaves systemService null, and
                // nothing happens.
                if (editText2 != null && (context = editText2.getContext()) != null) {
                    systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                else {
                    systemService = null;
                }
                // The instanceof check is false for null as well as for any other type. That one
                // check therefore covers both cases before the cast.
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager)systemService;
                }
                if (inputMethodManager == null) {
                    break;
                }
                // The field is focused first, because the keyboard attaches to the focused view.
                if (!editText2.hasFocus()) {
                    editText2.requestFocus();
                }
                // The flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the keyboard
                // without forcing it open.
                inputMethodManager.showSoftInput((View)editText2, 1);
                break;
            }
        }
    }
}
