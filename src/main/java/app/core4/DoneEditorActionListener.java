/*
 * Handles the IME done action for one of two targets, chosen by kind at construction. For a plain
 * EditText it hides the soft keyboard through the activity found from the view's context. It looks
 * one ContextWrapper level down if needed and logs an error when neither is an activity. For an
 * expandable edit dialog it reads the text input, passes it to the presenter's submitCallback and
 * dismisses the dialog. Other action ids return false, leaving them to default handling.
 */
package app.core4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import app.editdialog.EditDialogController;
import app.editdialog.EditDialogState;

import app.ui.activity.StatusListener;

import app.util2.AppLogger;
import app.util2.KeyboardUtils;

public final class DoneEditorActionListener implements TextView.OnEditorActionListener {
    // 0: close the keyboard of an EditText on "done"; 1: submit the text of an expandable edit dialog
    public final int kind;
    /**
     * An EditText when kind is 0 and an EditTextDialogExpandableFragment when kind is 1;
     * onEditorAction casts it accordingly.
     */
    public final Object target;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int currentKind = this.kind;
        boolean handled = false;
        Object target = null;
        // The default branch serves kind 1, and would also run for any other kind value.
        switch (currentKind) {
            case 0:
                Activity activity;
                Activity activity2;
                EditText editText = (EditText) this.target;
                // Only the action id is checked; the key event is ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Context context = editText.getContext();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    boolean doesMatch = false;
                    if (activity != null) {
                        KeyboardUtils.hideKeyboard(activity);
                        doesMatch = true;
                    }
                    boolean doesMatch2 = false;
                    // Reached only when the view's own context is not an activity. Just one
                    // wrapper level is unwrapped, so an activity two wrappers deep ends in the
                    // log.
                    if (!doesMatch) {
                        // The view's context may wrap the activity one level deep
                        if (context instanceof ContextWrapper) {
                            target = ((ContextWrapper) context).getBaseContext();
                        }
                        if (target instanceof Activity) {
                            activity2 = (Activity) target;
                        } else {
                            activity2 = null;
                        }
                        if (activity2 != null) {
                            KeyboardUtils.hideKeyboard(activity2);
                            doesMatch2 = true;
                        }
                        if (!doesMatch2) {
                            AppLogger.error("UI", "Context can't be casted to activity, so can't be used to close keyboard");
                        }
                    }
                    // The action counts as handled even when the keyboard could not be hidden.
                    handled = true;
                }
                return handled;
            default:
                EditTextDialogExpandableFragment editTextDialogExpandableFragment = (EditTextDialogExpandableFragment) this.target;
                EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                EditDialogController presenter = editTextDialogExpandableFragment.getPresenter();
                // When the input view isn't found, target stays null and String.valueOf turns it
                // into the text "null", which is what gets submitted.
                EditText editText2 = (EditText) editTextDialogExpandableFragment.findCachedView(R.id.textInput);
                if (editText2 != null) {
                    target = editText2.getText();
                }
                String valueOf = String.valueOf(target);
                // The presenter is cast to EditDialogState to reach its callback and view. Any
                // other EditDialogController implementation throws ClassCastException here.
                EditDialogState editDialogState = (EditDialogState) presenter;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    StatusListener statusListener = editDialogState.submitCallback;
                    // Without a submit callback the text is dropped, but the dialog is still
                    // dismissed.
                    if (statusListener != null) {
                        statusListener.onMessage(valueOf);
                    }
                    ((DialogFragment) editDialogState.view).dismiss();
                    handled = true;
                }
                return handled;
        }
    }

    public DoneEditorActionListener(EditText editText) {
        this.kind = 0;
        this.target = editText;
    }

    public DoneEditorActionListener(EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        this.kind = 1;
        this.target = editTextDialogExpandableFragment;
    }
}
