/*
 * Keeps the on-screen remaining-character counter in step with the text input. After each edit it
 * asks the fragment's presenter for the counter text and writes that text into the
 * characterCounter view. The before and on-change callbacks are left empty, so the update happens
 * only once the edit is complete.
 */
package app.editdialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import app.ui.text.TextFormatter;

public final class CharacterCountWatcher implements TextWatcher
{
    public final EditTextDialogExpandableFragment fragment;
    
    public CharacterCountWatcher(final EditTextDialogExpandableFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
        final EditDialogController presenter = this.fragment.getPresenter();
        String string;
        if (editable == null) {
            string = null;
        }
        else {
            string = editable.toString();
        }
        // The presenter and its view are cast to their concrete classes. Any other implementation
        // would throw ClassCastException here.
        final EditDialogState dialogState = (EditDialogState)presenter;
        final EditDialogView view = dialogState.view;
        // A null editable counts as empty text. The text is null when no limit is set or more than
        // 10 characters remain.
        final String remainingCountText = dialogState.remainingCountText(string);
        final TextView textView = (TextView)((EditTextDialogExpandableFragment)view).findCachedView(R.id.characterCounter);
        // If the counter view is missing from the layout, the update is skipped.
        if (textView != null) {
            TextFormatter.setTextOrHide(textView, remainingCountText);
        }
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
