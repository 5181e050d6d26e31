/*
 * A comments-list row that shows only a title. Its shared CommentsHeaderFactory supplies the
 * layout id, accepts any header item and creates a CommentsHeaderViewHolder. When the holder is
 * bound, it writes the title into the R.id.commentsHeader text view.
 */
package app.comments2;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;
import app.comments.CommentsActions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsHeaderListItem implements Diffable {

    /**
     * Shared factory instance; its constructor argument is ignored, so null is passed.
     */
    public static final CommentsHeaderFactory factory = new CommentsHeaderFactory(null);

    public final String title;

    public CommentsHeaderListItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    /**
     * True for any other header whatever its title, so title differences show up only through
     * equals.
     */
    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return diffable instanceof CommentsHeaderListItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentsHeaderListItem)) return false;

        CommentsHeaderListItem that = (CommentsHeaderListItem) o;

        return Intrinsics.areEqual(title, that.title);
    }

    /**
     * title cannot be null because the constructor checks it, so no null branch is needed.
     */
    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return "CommentsHeaderListItem(title=" + title + ')';
    }

    public static final class CommentsHeaderFactory implements ViewHolderFactory<CommentsHeaderListItem, CommentsActions> {
        public CommentsHeaderFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_comments_comment_header;
        }

        /**
         * Accepts every CommentsHeaderListItem regardless of title.
         */
        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            return diffable instanceof CommentsHeaderListItem;
        }

        @Override
        public BaseViewHolder<CommentsHeaderListItem, CommentsActions> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new CommentsHeaderViewHolder(view);
        }

        public static final class CommentsHeaderViewHolder extends BaseViewHolder {
            private final View itemView;

            public CommentsHeaderViewHolder(View view) {
                super(view);
                itemView = view;
            }

            /**
             * Unlike the other holders here, the lookup result is not null-checked, so the layout
             * must contain R.id.commentsHeader or setText throws NullPointerException.
             */
            @Override
            public void bind(Diffable diffable, Object actionsObject, boolean connected) {
                CommentsHeaderListItem item = (CommentsHeaderListItem) diffable;
                CommentsActions actions = (CommentsActions) actionsObject;
                Intrinsics.checkNotNullParameter(item, "item");
                View view = itemView;

                TextView title = (TextView) view.findViewById(R.id.commentsHeader);
                title.setText(item.title);
            }
        }
    }
}
