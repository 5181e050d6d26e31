/*
 * Keeps the send icon's enabled state in step with the chat input. After every edit it reads the
 * text, disables the icon when the text is null or blank, and enables it otherwise. For example, "
 * " disables the icon while " a" enables it.
 */
package app.ordermessages;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.eltara.k.customer.R;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;

import kotlin.text.StringsKt;

/**
 * Enables the send icon only while the input text passes the StringsKt.isBlank check, and disables it
 * otherwise.
 */
public final class SendButtonWatcher implements TextWatcher {
    public final OrderMessagesFragment fragment;

    public SendButtonWatcher(OrderMessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        // The icon is found through the presenter's view, cast to OrderMessagesFragment, not
        // through the fragment field.
        OrderMessagesPresenter presenter = fragment.getPresenter();
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        OrderMessagesPresenter presenter2 = (OrderMessagesPresenter) presenter;
        // Null text counts the same as text for which StringsKt.isBlank returns true.
        if (text == null || StringsKt.isBlank(text)) {
            ImageView imageView = (ImageView) ((OrderMessagesFragment) presenter2.view).findViewById(R.id.sendIcon);
            // If no sendIcon view is found there is nothing to update, and both branches return
            // without action.
            if (imageView != null) {
                imageView.setEnabled(false);
                return;
            }
            return;
        }
        ImageView imageView2 = (ImageView) ((OrderMessagesFragment) presenter2.view).findViewById(R.id.sendIcon);
        if (imageView2 != null) {
            imageView2.setEnabled(true);
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are required by TextWatcher and
     * left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
