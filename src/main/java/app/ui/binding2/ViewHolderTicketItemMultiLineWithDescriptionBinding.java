/*
 * Holds a multi-line ticket row whose descriptions are a nested RecyclerView rather than a single
 * value text, next to the name text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Multi-line ticket row with a list of descriptions.
 */
public final class ViewHolderTicketItemMultiLineWithDescriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView nameText;
    public final RecyclerView ticketDescriptions;

    /**
     * Stores the three references; the nested list still needs an adapter from the caller before
     * it shows rows.
     */
    public ViewHolderTicketItemMultiLineWithDescriptionBinding(ConstraintLayout rootView, TextView nameText, RecyclerView ticketDescriptions) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.ticketDescriptions = ticketDescriptions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
