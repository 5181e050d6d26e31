/*
 * Holds one comment as an immutable Gson-mapped value: five final fields bound to JSON keys, set
 * once by either constructor and read through getters. equals, hashCode and toString each cover
 * all five fields in the same order, so comments compare by content.
 */
package app.cart;

import api.dto.UserApiObject;
import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import org.threeten.bp.ZonedDateTime;

public final class PayloadComment {
    @SerializedName("id")
    private final String id;
    @SerializedName("text")
    private final String text;
    /**
     * The Java field keeps the snake_case key name, while the getter and the constructor parameter
     * use updatedAt.
     */
    @SerializedName("updated_at")
    private final ZonedDateTime updated_at;
    @SerializedName("user")
    private final UserApiObject user;
    /**
     * Set independently of user, so the two need not agree; equals requires both to match.
     */
    @SerializedName("user_id")
    private final String user_id;

    /**
     * Gives an all-null instance; Gson can create objects through this constructor and then assign
     * the keys that are present, leaving missing ones null.
     */
    public PayloadComment() {
        this.id = null;
        this.text = null;
        this.updated_at = null;
        this.user_id = null;
        this.user = null;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final ZonedDateTime getUpdatedAt() {
        return this.updated_at;
    }

    public final UserApiObject getUser() {
        return this.user;
    }

    /**
     * Parameters run id, text, updatedAt, userId, user; id, text and userId are all Strings, so
     * the compiler does not catch them being passed in the wrong order.
     */
    public PayloadComment(String id, String text, ZonedDateTime updatedAt, String userId, UserApiObject user) {
        this.id = id;
        this.text = text;
        this.updated_at = updatedAt;
        this.user_id = userId;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayloadComment)) {
            return false;
        }
        PayloadComment other = (PayloadComment) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (!Objects.equals(updated_at, other.updated_at)) {
            return false;
        }
        if (!Objects.equals(user_id, other.user_id)) {
            return false;
        }
        if (!Objects.equals(user, other.user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The no-arg instance hashes to 0, because every null field adds 0 and 0*31+0 stays 0.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(text);
        result = result * 31 + Objects.hashCode(updated_at);
        result = result * 31 + Objects.hashCode(user_id);
        result = result * 31 + Objects.hashCode(user);
        return result;
    }

    @Override
    public String toString() {
        // Output begins with the literal label PayloadCommentV3ApiObject( and lists all five
        // fields, with nulls printed as "null".
        return new StringBuilder("PayloadCommentV3ApiObject(id=").append((Object) id).append(", text=")
                .append((Object) text).append(", updated_at=").append(updated_at).append(", user_id=")
                .append((Object) user_id).append(", user=").append(user).append(')').toString();
    }
}
