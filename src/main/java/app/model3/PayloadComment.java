/*
 * Holds one comment with its id, text, last update time and author, as an immutable value with
 * field-wise equals, hashCode and toString. It can be built from the app.cart PayloadComment type,
 * whose user is converted to the model User, or built empty with every field null. Unlike the
 * other payload types here, it does not implement Parcelable.
 */
package app.model3;

import api.dto.UserApiObject;

import app.jobsite.User;

import java.util.Objects;

import org.threeten.bp.ZonedDateTime;

public final class PayloadComment {
    public final String id;
    public final String text;
    public final ZonedDateTime updatedAt;
    public final User user;

    public PayloadComment(String id, String text, ZonedDateTime updatedAt, User user) {
        this.id = id;
        this.text = text;
        this.updatedAt = updatedAt;
        this.user = user;
    }

    /**
     * Copies id, text and update time as the getters return them; only the user is converted, and
     * a null source user stays null.
     */
    public PayloadComment(app.cart.PayloadComment apiComment) {
        this(apiComment.getId(), apiComment.getText(), apiComment.getUpdatedAt(),
                toUser(apiComment.getUser()));
    }

    /**
     * Gives a comment whose four fields are all null.
     */
    public PayloadComment() {
        this(null, null, null, null);
    }

    // Maps the optional API user to the model user.
    private static User toUser(UserApiObject apiUser) {
        return apiUser == null ? null : new User(apiUser);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayloadComment)) return false;
        PayloadComment that = (PayloadComment) other;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(text, that.text)) return false;
        if (!Objects.equals(updatedAt, that.updatedAt)) return false;
        if (!Objects.equals(user, that.user)) return false;
        return true;
    }

    /**
     * Combines the four field hashes with multiplier 31, null counting as 0, so it stays
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + (text == null ? 0 : text.hashCode());
        result = 31 * result + (updatedAt == null ? 0 : updatedAt.hashCode());
        result = 31 * result + (user == null ? 0 : user.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PayloadComment(")
            .append("id=").append(id)
            .append(", ").append("text=").append(text)
            .append(", ").append("updatedAt=").append(updatedAt)
            .append(", ").append("user=").append(user)
            .append(")").toString();
    }
}
