/*
 * Holds the name and value text views of a multi-line ticket row. The constructor stores them and
 * the root, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Multi-line ticket row: ticketContentName and ticketContentValue.
 */
public final class ViewHolderTicketItemMultiLineBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView nameText;
    public final TextView valueText;

    /**
     * The name comes before the value; swapping the arguments swaps what each field shows.
     */
    public ViewHolderTicketItemMultiLineBinding(ConstraintLayout rootView, TextView nameText, TextView valueText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
