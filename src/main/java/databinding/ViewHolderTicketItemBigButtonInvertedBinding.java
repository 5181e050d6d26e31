/*
 * Stores the two Button references it is given. getRoot returns rootView, so clicks and text go on
 * button while the row is attached through the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Inverted big button row; the root is the button.
 */
public final class ViewHolderTicketItemBigButtonInvertedBinding implements ViewBinding {
    public final Button rootView;
    public final Button button;

    public ViewHolderTicketItemBigButtonInvertedBinding(Button rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public Button getRoot() {
        return this.rootView;
    }
}
