/*
 * Models the editable new-comment row in the comment list. The item carries the draft text, icon
 * and background resource ids, an optional top padding and an enabled flag. The shared factory
 * creates a NewCommentViewHolder, whose bind applies these values to the views, wires a click to
 * NewCommentSubmitAction and attaches a NewCommentTextWatcher. That watcher writes each edit back
 * into the item's text, the only mutable field, so the item keeps the draft between bindings.
 */
package app.comments2;

import android.text.InputFilter;
import android.view.View;

import com.eltara.k.customer.R;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;
import app.comments.CommentsActions;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import android.text.TextWatcher;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.RSMTextInputEditText;

public final class NewCommentListItem implements Diffable {

    public static final NewCommentFactory factory = new NewCommentFactory(null);
    /**
     * Caps the comment input at 280 characters; one instance is shared by every bound input.
     */
    public static final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(280);

    public final int commentIconId;
    public final int backgroundId;
    public final Integer paddingTop;
    public final boolean enabled;
    /**
     * Rewritten by NewCommentTextWatcher on every edit, so equals, hashCode and isContentSame
     * results change as the user types.
     */
    public String text;

    public NewCommentListItem(String text, int commentIconId, int backgroundId, Integer paddingTop, boolean enabled) {
        this.text = text;
        this.commentIconId = commentIconId;
        this.backgroundId = backgroundId;
        this.paddingTop = paddingTop;
        this.enabled = enabled;
    }

    /**
     * True only for another NewCommentListItem whose text equals this one's, with two null texts
     * counting as equal; icon, background, padding and enabled are not compared.
     */
    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return ((diffable instanceof NewCommentListItem) && Intrinsics.areEqual(((NewCommentListItem) diffable).text, this.text));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewCommentListItem)) return false;

        NewCommentListItem that = (NewCommentListItem) o;

        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (commentIconId != that.commentIconId) return false;
        if (backgroundId != that.backgroundId) return false;
        if (!Intrinsics.areEqual(paddingTop, that.paddingTop)) return false;
        return enabled == that.enabled;
    }

    /**
     * text must be non-null here, since text.hashCode() is called without a check. Example: text
     * "a" (hash 97), icon 1, background 2, null padding, enabled gives 97*31+1=3008,
     * 3008*31+2=93250, 93250*31+0=2890750, 2890750*31+1=89613251.
     */
    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + commentIconId;
        result = 31 * result + backgroundId;
        result = 31 * result + (paddingTop != null ? paddingTop.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewCommentListItem(" +
                "text=" + text +
                ", commentIconId=" + commentIconId +
                ", backgroundId=" + backgroundId +
                ", paddingTop=" + paddingTop +
                ", isEnabled=" + enabled +
                ')';
    }

    /**
     * Tells the list how to show the new-comment row; the constructor argument is ignored, so null
     * is passed.
     */
    public static final class NewCommentFactory implements ViewHolderFactory<NewCommentListItem, CommentsActions> {

        public NewCommentFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_comments_new_comment;
        }

        @Override
        public BaseViewHolder<NewCommentListItem, CommentsActions> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new NewCommentViewHolder(view);
        }

        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            return diffable instanceof NewCommentListItem;
        }

        public static final class NewCommentViewHolder extends BaseViewHolder {

            private final View itemView;
            /**
             * The top padding the inflated view had when the holder was made; bind falls back to
             * it so a reused view loses padding set for an earlier item.
             */
            private final int defaultPaddingTop;

            public NewCommentViewHolder(View view) {
                super(view);
                itemView = view;
                defaultPaddingTop = view.getPaddingTop();
            }

            /**
             * Applies padding, icon, enabled state and box background, wires the submit click and
             * the length filter, then swaps text watchers around setText. Every view lookup is
             * null-checked, so a layout without a view skips that step.
             */
            @Override
            public void bind(Diffable diffable, Object actionsObject, boolean connected) {
                NewCommentListItem boundItem = (NewCommentListItem) diffable;
                CommentsActions actions = (CommentsActions) actionsObject;
                Intrinsics.checkNotNullParameter(boundItem, "item");
                View view = itemView;

                // paddingTop is a dimension resource id. With null, the view uses the top padding it
                // had when this holder was created.
                view.setPadding(view.getPaddingStart(),
                        boundItem.paddingTop == null ? defaultPaddingTop : view.getResources().getDimensionPixelSize(boundItem.paddingTop),
                        view.getPaddingEnd(),
                        view.getPaddingBottom());

                ImageView newCommentIcon = (ImageView) view.findViewById(R.id.newCommentIcon);
                if (newCommentIcon != null) {
                    newCommentIcon.setImageResource(boundItem.commentIconId);
                }

                TextInputLayout newCommentInputLayout = ((TextInputLayout) view.findViewById(R.id.newCommentInputLayout));
                if (newCommentInputLayout != null) {
                    newCommentInputLayout.setEnabled(boundItem.enabled);
                }

                TextInputLayout newCommentInputLayout2 = ((TextInputLayout) view.findViewById(R.id.newCommentInputLayout));
                if (newCommentInputLayout2 != null) {
                    newCommentInputLayout2.setBoxBackgroundColorResource(boundItem.backgroundId);
                }

                RSMTextInputEditText newCommentInput = ((RSMTextInputEditText) view.findViewById(R.id.newCommentInput));
                if (newCommentInput != null) {
                    // Clicking the input runs NewCommentSubmitAction, which reads this view's
                    // current text and sends it to actions.onDraftChanged.
                    ExtensionKt.setOnClick(newCommentInput, new NewCommentSubmitAction(actions, view));
                }

                RSMTextInputEditText newCommentInput2 = ((RSMTextInputEditText) view.findViewById(R.id.newCommentInput));
                if (newCommentInput2 != null) {
                    // setFilters replaces any existing filters with the single 280-character
                    // length filter.
                    newCommentInput2.setFilters(new InputFilter.LengthFilter[]{lengthFilter});
                }

                // Drop the watchers of an earlier binding before adding the one for this item.
                RSMTextInputEditText newCommentInput4 = ((RSMTextInputEditText) view.findViewById(R.id.newCommentInput));
                // Every watcher in the list is removed from the input, and then the list is reset
                // to empty.
                if (newCommentInput4 != null) {
                    Iterator<? extends TextWatcher> iterator = newCommentInput4.watchers.iterator();
                    while (iterator.hasNext()) {
                        newCommentInput4.removeTextChangedListener(iterator.next());
                    }
                    newCommentInput4.watchers = EmptyList.INSTANCE;
                }

                // Runs after the old watchers are gone, so this setText cannot write this item's
                // text into the item bound before. It runs before the new watcher is added, so it
                // does not fire that watcher either.
                RSMTextInputEditText newCommentInput3 = ((RSMTextInputEditText) view.findViewById(R.id.newCommentInput));
                if (newCommentInput3 != null) {
                    newCommentInput3.setText(boundItem.text);
                }

                RSMTextInputEditText newCommentInput5 = ((RSMTextInputEditText) view.findViewById(R.id.newCommentInput));
                if (newCommentInput5 != null) {
                    // From here on every edit updates boundItem.text and the layout hint.
                    newCommentInput5.addTextChangedListener(new NewCommentTextWatcher(view, boundItem));
                }
            }
        }
    }
}
