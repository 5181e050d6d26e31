/*
 * Holds the views of a ticket header with a sub title: the title text, the sub title text and a
 * divider.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Ticket header with a sub title; titleText is ticketHeader, subtitleText is ticketHeaderSubTitle.
 */
public final class ViewHolderTicketItemHeaderWithSubTitleAndImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final View ticketHeaderDivider;
    public final TextView subtitleText;

    /**
     * Parameter order is title, divider, sub title. Passing the two texts the other way round
     * would swap what each field shows.
     */
    public ViewHolderTicketItemHeaderWithSubTitleAndImageBinding(ConstraintLayout rootView, TextView titleText, View ticketHeaderDivider, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.ticketHeaderDivider = ticketHeaderDivider;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
