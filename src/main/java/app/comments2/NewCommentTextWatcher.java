/*
 * Watches the new-comment input. After each edit it clears the layout hint when the text is
 * non-blank and restores the ticket-comment label when it is blank. It then stores the text on the
 * bound NewCommentListItem, whose text bind puts back into the input on the next binding.
 */
package app.comments2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

public final class NewCommentTextWatcher implements TextWatcher {
    public final View rootView;
    public final NewCommentListItem item;

    public NewCommentTextWatcher(View view, NewCommentListItem textItem) {
        this.rootView = view;
        this.item = textItem;
    }

    public void afterTextChanged(Editable editable) {
        // The hint is only shown while the input is empty.
        if (ExtensionKt.isNotNullOrBlank(editable == null ? null : editable.toString())) {
            TextInputLayout newCommentInputLayout = ((TextInputLayout) rootView.findViewById(R.id.newCommentInputLayout));
            if (newCommentInputLayout != null) {
                newCommentInputLayout.setHint("");
            }
        } else {
            TextInputLayout newCommentInputLayout = ((TextInputLayout) rootView.findViewById(R.id.newCommentInputLayout));
            if (newCommentInputLayout != null) {
                newCommentInputLayout.setHint(rootView.getResources().getString(R.string.common_deliveryTicket_label_ticketComment));
            }
        }
        // String.valueOf turns a null Editable into the four-letter text "null", not a null
        // reference.
        item.text = String.valueOf(editable);
    }

    /**
     * Left empty because only the final text matters, and afterTextChanged already provides it.
     */
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
