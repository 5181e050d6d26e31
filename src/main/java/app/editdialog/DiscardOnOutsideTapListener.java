/*
 * Click handler for the area around the expandable edit dialog. It compares the input's current
 * text with the presenter state's initial text, then either dismisses the dialog or asks the view
 * to confirm discarding. Both the presenter and its view are reached by casts: the presenter must
 * be an EditDialogState, and its view must be the expandable fragment.
 */
package app.editdialog;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;

import java.util.Objects;

/**
 * Tap on the half-transparent area around the expandable edit dialog: closes it when the text is
 * unchanged, else asks before discarding. (Taken out of the shared app.ui.events.MultiClickListener,
 * where it was type 1.)
 */
public final class DiscardOnOutsideTapListener implements View.OnClickListener {
    public final Object target;

    public DiscardOnOutsideTapListener(EditTextDialogExpandableFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            EditTextDialogExpandableFragment fragment = (EditTextDialogExpandableFragment) this.target;
            EditDialogController presenter = fragment.getPresenter();
            EditText textInput = (EditText) fragment.findCachedView(R.id.textInput);
            // String.valueOf turns a missing input into the text "null". That differs from any
            // other initial text, so a missing field leads to the confirmation.
            String updatedText = String.valueOf(textInput != null ? textInput.getText() : null);
            EditDialogState presenterImpl = (EditDialogState) presenter;
            if (!Objects.equals(presenterImpl.initialText, updatedText)) {
                EditDialogView editDialogView = presenterImpl.view;
                Integer discardTitleRes = presenterImpl.discardMessage;
                // A null discardMessage falls back to the discard-comment title resource.
                int discardTextRes = discardTitleRes == null
                        ? R.string.kMapp_discardCommentDialog_title_discardComment
                        : discardTitleRes.intValue();
                ((EditTextDialogExpandableFragment) editDialogView).showDiscardConfirmation(discardTextRes);
            } else {
                ((DialogFragment) presenterImpl.view).dismiss();
            }
    }
}
