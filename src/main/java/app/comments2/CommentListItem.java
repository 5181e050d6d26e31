/*
 * Describes one display row for an existing comment. The row holds the comment text, the author's
 * name and role, a state-or-date label, resource ids for its icon and colors, and an updatedAt
 * time that CommentItemComparator sorts by. The shared CommentItemFactory gives the list its
 * layout id, recognises these items and creates a CommentItemViewHolder, whose bind copies the
 * item's fields into the inflated views. Every field is final; equals compares all eleven fields,
 * while isContentSame looks only at commentId.
 */
package app.comments2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;
import app.comments.CommentsActions;
import app.ui.text.TextFormatter;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListItem implements Diffable {

    /**
     * A single factory instance shared by every CommentListItem; the constructor argument is
     * ignored, so null is passed.
     */
    public static final CommentItemFactory factory = new CommentItemFactory(null);

    public final String commentId;
    /**
     * Drawable resource id that bind hands to ImageView.setImageResource.
     */
    public final int commentIconId;
    public final String name;
    public final String role;
    public final String comment;
    public final String stateOrDate;
    /**
     * This and the other three *ColorId fields are color resource ids passed to TextFormatter, not
     * packed color values.
     */
    public final int nameColorId;
    public final int roleColorId;
    public final int commentColorId;
    public final int stateOrDateColorId;
    /**
     * The only field CommentItemComparator reads; may be null, which sorts before any real time.
     */
    public final ZonedDateTime updatedAt;

    /**
     * Only name and stateOrDate are checked here; hashCode also accepts a null commentId, role,
     * comment or updatedAt.
     */
    public CommentListItem(String commentId, int commentIconId, String name, String role, String comment, String stateOrDate, int nameColorId, int roleColorId, int commentColorId, int stateOrDateColorId, ZonedDateTime updatedAt) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(stateOrDate, "stateOrDate");
        this.commentId = commentId;
        this.commentIconId = commentIconId;
        this.name = name;
        this.role = role;
        this.comment = comment;
        this.stateOrDate = stateOrDate;
        this.nameColorId = nameColorId;
        this.roleColorId = roleColorId;
        this.commentColorId = commentColorId;
        this.stateOrDateColorId = stateOrDateColorId;
        this.updatedAt = updatedAt;
    }

    /**
     * Returns true only for another CommentListItem with the same commentId, and two null ids also
     * count as equal. Changes to text, colors or date do not affect this result; equals covers
     * those.
     */
    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return ((diffable instanceof CommentListItem) && Intrinsics.areEqual(((CommentListItem) diffable).commentId, this.commentId));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentListItem)) return false;

        CommentListItem that = (CommentListItem) o;

        if (!Intrinsics.areEqual(commentId, that.commentId)) return false;
        if (commentIconId != that.commentIconId) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(role, that.role)) return false;
        if (!Intrinsics.areEqual(comment, that.comment)) return false;
        if (!Intrinsics.areEqual(stateOrDate, that.stateOrDate)) return false;
        if (nameColorId != that.nameColorId) return false;
        if (roleColorId != that.roleColorId) return false;
        if (commentColorId != that.commentColorId) return false;
        if (stateOrDateColorId != that.stateOrDateColorId) return false;
        return Intrinsics.areEqual(updatedAt, that.updatedAt);
    }

    /**
     * Seeds with commentId and commentIconId, then folds in each remaining field with multiplier
     * 31. For example, a null commentId and commentIconId 7 give a seed of 0 * 31 + 7 = 7.
     */
    @Override
    public int hashCode() {
        int hash = (commentId != null ? commentId.hashCode() : 0) * 31 + commentIconId;
        hash = 31 * hash + name.hashCode();
        hash = 31 * hash + (role != null ? role.hashCode() : 0);
        hash = 31 * hash + (comment != null ? comment.hashCode() : 0);
        hash = 31 * hash + stateOrDate.hashCode();
        hash = 31 * hash + nameColorId;
        hash = 31 * hash + roleColorId;
        hash = 31 * hash + commentColorId;
        hash = 31 * hash + stateOrDateColorId;
        hash = 31 * hash + (updatedAt != null ? updatedAt.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "CommentListItem(" +
                "id=" + commentId +
                ", commentIconId=" + commentIconId +
                ", name=" + name +
                ", role=" + role +
                ", comment=" + comment +
                ", stateOrDate=" + stateOrDate +
                ", nameColorId=" + nameColorId +
                ", roleColorId=" + roleColorId +
                ", commentColorId=" + commentColorId +
                ", stateOrDateColorId=" + stateOrDateColorId +
                ", updatedAt=" + updatedAt +
                ')';
    }

    /**
     * Tells the list how to show CommentListItem rows: which layout to inflate, which items it
     * accepts, and which holder binds them.
     */
    public static final class CommentItemFactory implements ViewHolderFactory<CommentListItem, CommentsActions> {
        public CommentItemFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_comment_comment;
        }

        /**
         * Accepts every CommentListItem whatever its id; telling items apart is left to
         * isContentSame and equals.
         */
        @Override
        public boolean isSameItem(Diffable diffable) {
            Intrinsics.checkNotNullParameter(diffable, "item");
            return diffable instanceof CommentListItem;
        }

        @Override
        public BaseViewHolder<CommentListItem, CommentsActions> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new CommentItemViewHolder(view);
        }

        public static final class CommentItemViewHolder extends BaseViewHolder {
            private final View itemView;

            public CommentItemViewHolder(View view) {
                super(view);
                itemView = view;
            }

            /**
             * Looks up each child view and skips it when the layout lacks it, so a layout missing
             * a view leaves that part unset instead of failing.
             */
            @Override
            public void bind(Diffable diffable, Object actionsObject, boolean connected) {
                CommentListItem boundItem = (CommentListItem) diffable;
                CommentsActions actions = (CommentsActions) actionsObject;
                Intrinsics.checkNotNullParameter(boundItem, "item");
                View view = itemView;

                ImageView icon = view.findViewById(R.id.commentIcon);
                if (icon != null) {
                    icon.setImageResource(boundItem.commentIconId);
                }

                TextView nameAndRole = view.findViewById(R.id.nameAndRole);
                if (nameAndRole != null) {
                    String name = boundItem.name;
                    String role = boundItem.role;
                    int nameColor = boundItem.nameColorId;
                    int roleColor = boundItem.roleColorId;
                    // Name and role use different weights of one font family, set only inside the
                    // span built below.
                    int nameFont = R.font.muli_extrabold;
                    int roleFont = R.font.muli_semibold;

                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Builds one styled text from name, a single space and role, each part with
                    // its own color and font.
                    CharSequence textToDisplay = TextFormatter.buildTwoToneSpan(name, " ", role, nameColor, roleColor, nameFont, roleFont, 0.875f, context);

                    nameAndRole.setText(textToDisplay);
                }

                TextView comment = view.findViewById(R.id.comment);
                if (comment != null) {
                    // Comment text and state-or-date label each get their text and color resource
                    // in one call.
                    TextFormatter.setTextWithColor(comment, boundItem.comment, boundItem.commentColorId);
                }

                TextView date = view.findViewById(R.id.stateOrDate);
                if (date != null) {
                    TextFormatter.setTextWithColor(date, boundItem.stateOrDate, boundItem.stateOrDateColorId);
                }
            }
        }
    }
}
