/*
 * A Kotlin no-argument function that reads the current text of the newCommentInput field under
 * rootView and passes it to viewModel.onDraftChanged, then returns Unit. With a null viewModel it
 * does nothing. When the field is missing or its Editable is null, it sends null as the draft.
 */
package app.comments2;

import android.text.Editable;
import android.view.View;

import com.eltara.k.common.app.ui.layouts.RSMTextInputEditText;
import com.eltara.k.customer.R;

import app.comments.CommentsActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewCommentSubmitAction extends Lambda implements Function0 {

    public final CommentsActions viewModel;
    public final View rootView;

    public NewCommentSubmitAction(CommentsActions viewModel, View rootView) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.viewModel = viewModel;
        this.rootView = rootView;
    }

    @Override
    public Object invoke() {
        String newCommentText = null;
        CommentsActions actions = viewModel;
        if (actions != null) {
            View rootView = this.rootView;
            RSMTextInputEditText newCommentInput = ((RSMTextInputEditText) rootView.findViewById(R.id.newCommentInput));
            if (newCommentInput != null) {
                Editable text = newCommentInput.getText();
                if (text != null) {
                    newCommentText = text.toString();
                }
            }
            actions.onDraftChanged(newCommentText);
        }
        return Unit.INSTANCE;
    }
}
