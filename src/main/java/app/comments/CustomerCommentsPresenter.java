package app.comments;

import android.os.Bundle;

import app.comments2.CommentsDependencies;
import app.customer.tickets.TicketAction;
import app.payloads.TicketsListener;
import app.ticket.observe.TicketsDataSource;
import app.util2.ServiceImplS;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

/**
 * The comments of the customer's ticket screen. A tap on the new-comment field opens the
 * expandable comment editor with the text typed so far; what the editor sends comes back through
 * the screen presenter's status handler (TicketsListener) and is submitted as a comment.
 */
public final class CustomerCommentsPresenter extends CommentsPresenter {

    public CustomerCommentsPresenter(
            CommentsDataSource commentsDataSource,
            TicketsDataSource ticketsDataSource,
            TicketAction ticketAction,
            CommentsDependencies commentsDependencies,
            CommentsStateHelper commentsState,
            ServiceImplS clock
    ) {
        super(commentsDataSource, ticketsDataSource, ticketAction, commentsDependencies, commentsState, clock);
    }

    @Override
    public void onDraftChanged(String draft) {
        CustomerTicketsFragment fragment = (CustomerTicketsFragment) view;
        EditTextDialogExpandableFragment editor = new EditTextDialogExpandableFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("HINT_EXTRA_RES_KEY", R.string.common_payloadDetail_textField_commentPlaceholder);
        arguments.putString("INPUT_TEXT_KEY", draft);
        arguments.putInt("DRAWABLE_RES_KEY", R.drawable.ic_comment);
        arguments.putInt("DISCARD_MESSAGE_KEY", R.string.kMapp_discardCommentDialog_title_discardComment);
        arguments.putInt("MAX_CHARACTER_COUNT_KEY", 280);
        editor.setArguments(arguments);
        editor.inputDataSource = new TicketsListener(fragment);
        editor.show(fragment.getChildFragmentManager(), EditTextDialogExpandableFragment.class.getName());
    }
}
