/*
 * A Kotlin no-argument function that submits the dialog's text. It reads the current text from the
 * input field, passes it to the state's submitCallback if one is set and then dismisses the
 * dialog. It returns Unit.INSTANCE as its result.
 */
package app.editdialog;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.activity.StatusListener;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitTextAction extends Lambda implements Function0
{
    public final EditTextDialogExpandableFragment fragment;
    
    public SubmitTextAction(final EditTextDialogExpandableFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke() {
        final EditDialogController presenter = this.fragment.getPresenter();
        final EditText text = (EditText)this.fragment.findCachedView(R.id.textInput);
        // String.valueOf of a null reference gives the text "null". So a missing input field
        // delivers that string, never a Java null, and the non-null check below passes.
        final String string = String.valueOf((Object)((text == null) ? null : text.getText()));
        final EditDialogState state = (EditDialogState)presenter;
        Intrinsics.checkNotNullParameter(string, "text");
        final StatusListener submitCallback = state.submitCallback;
        if (submitCallback != null) {
            submitCallback.onMessage(string);
        }
        // The dialog is dismissed whether or not a callback was set. This needs the state's view
        // to be a DialogFragment, or the cast throws.
        final DialogFragment view = (DialogFragment)state.view;
        view.dismiss();
        return Unit.INSTANCE;
    }
}
