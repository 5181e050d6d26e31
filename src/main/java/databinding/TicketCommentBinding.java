/*
 * Holds the views of one ticket comment row: the text input with its layout, two images, a helper
 * text and a time text. The constructor stores each argument unchanged, and getRoot returns the
 * row's ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Editable comment row of a delivery ticket.
 */
public final class TicketCommentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText commentInput;
    /**
     * The TextInputLayout that wraps commentInput; the input's hint, error and helper styling are
     * set on this layout, not on the edit text.
     */
    public final TextInputLayout commentInputLayout;
    public final ImageView commentPicture;
    public final ImageView deleteButton;
    /**
     * A plain TextView, separate from the helper text that the TextInputLayout itself can show.
     */
    public final TextView ticketCommentHelperText;
    public final TextView ticketCommentTime;

    public TicketCommentBinding(ConstraintLayout rootView, TextInputEditText commentInput, TextInputLayout commentInputLayout, ImageView commentPicture, ImageView deleteButton, TextView ticketCommentHelperText, TextView ticketCommentTime) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.commentInputLayout = commentInputLayout;
        this.commentPicture = commentPicture;
        this.deleteButton = deleteButton;
        this.ticketCommentHelperText = ticketCommentHelperText;
        this.ticketCommentTime = ticketCommentTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
