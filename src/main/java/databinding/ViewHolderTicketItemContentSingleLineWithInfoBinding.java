/*
 * Holds the three texts of a single-line ticket row, a name, a value and an info text, under a
 * ConstraintLayout root. The constructor stores them unchanged, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Single line ticket row with an info text.
 */
public final class ViewHolderTicketItemContentSingleLineWithInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Separate from the name and value texts, so it can be hidden without touching them.
     */
    public final TextView info;
    public final TextView ticketContentName;
    public final TextView ticketContentValue;

    public ViewHolderTicketItemContentSingleLineWithInfoBinding(ConstraintLayout rootView, TextView info, TextView ticketContentName, TextView ticketContentValue) {
        this.rootView = rootView;
        this.info = info;
        this.ticketContentName = ticketContentName;
        this.ticketContentValue = ticketContentValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
