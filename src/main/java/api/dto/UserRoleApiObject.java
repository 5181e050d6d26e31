/*
 * Immutable wrapper around one nullable role string, used as the element type of the UserApiObject
 * roles list, with value equality on that string.
 */
package api.dto;

import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class UserRoleApiObject {
    private final String role;

    public final String getRole() {
        return role;
    }

    public UserRoleApiObject(String role) {
        this.role = role;
    }

    /**
     * Creates a role-less instance that equals any other instance whose role is null.
     */
    public UserRoleApiObject() {
        role = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserRoleApiObject)) {
            return false;
        }
        UserRoleApiObject other = (UserRoleApiObject) o;
        if (!Intrinsics.areEqual(role, other.role)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String role = this.role;
        // A null role hashes to 0, matching equals, where two null roles are equal.
        return role == null ? 0 : role.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UserRoleApiObject(role=").append(role).append(')').toString();
    }
}
