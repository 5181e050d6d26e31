/*
 * Holds the auth_token string from a login response as an immutable value, with equality, hashing
 * and toString all based on that one field. The sole constructor takes no arguments and sets the
 * token to the empty string.
 */
package auth.api;


import app.module.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class AuthLoginResponseV1ApiObject {
    private final String auth_token;

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AuthLoginResponseV1ApiObject)) {
            return false;
        }

        AuthLoginResponseV1ApiObject other = (AuthLoginResponseV1ApiObject)object;

        if (!Intrinsics.areEqual(auth_token, other.auth_token)) {
            return false;
        }

        return true;
    }

    public AuthLoginResponseV1ApiObject() {
        // The check runs on a literal, so it never fails; the token starts as the empty string.
        Intrinsics.checkNotNullParameter("", "auth_token");
        this.auth_token = "";
    }

    public final String getAuthToken() {
        return auth_token;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Calls hashCode without a null check, so the token must be non-null here.
        return auth_token.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The output includes the raw token value.
        return StringAppender.append(new StringBuilder("AuthLoginResponseV1ApiObject(auth_token="), auth_token, ')');
    }
}
