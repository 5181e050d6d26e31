/*
 * Re-renders the comments list whenever a LiveData of pending comments changes. The emitted map is
 * ignored; the current payload is read from the presenter's model, and renderComments reads the
 * connecting and failed maps itself. A null payload leaves the list as it is.
 */
package app.comments;

import androidx.lifecycle.Observer;

import app.model3.Payload;
import app.model3.PayloadComment;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsObserver implements Observer {
    public final int kind;
    public final CommentsPresenter presenter;

    public CommentsObserver(CommentsPresenter commentsPresenter, int i) {
        this.kind = i;
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        // bindObservers registers kind 1 for connecting and kind 0 for failed comments; both
        // branches do the same work, so the kind affects only which branch runs.
        switch (kind) {
            case 0:
                CommentsPresenter commentsPresenter = this.presenter;
                Map<String, ? extends List<PayloadComment>> map = (Map) obj;
                Intrinsics.checkNotNullParameter(commentsPresenter, "this$0");
                Payload value = commentsPresenter.model.getPayloadState().getValue();
                if (value != null) {
                    commentsPresenter.renderComments(value);
                }
                return;
            default:
                CommentsPresenter commentsPresenter2 = this.presenter;
                Map<String, ? extends List<PayloadComment>> map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(commentsPresenter2, "this$0");
                Payload value2 = commentsPresenter2.model.getPayloadState().getValue();
                if (value2 != null) {
                    commentsPresenter2.renderComments(value2);
                }
                return;
        }
    }
}
