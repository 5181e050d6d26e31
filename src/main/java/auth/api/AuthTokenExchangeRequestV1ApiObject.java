/*
 * Carries one auth_token string for a token exchange request as an immutable value; equality,
 * hashing and toString all come from that field, and the token may be null.
 */
package auth.api;


import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenExchangeRequestV1ApiObject {
    private final String auth_token;

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AuthTokenExchangeRequestV1ApiObject)) {
            return false;
        }

        AuthTokenExchangeRequestV1ApiObject other = (AuthTokenExchangeRequestV1ApiObject)object;

        if (!Intrinsics.areEqual(auth_token, other.auth_token)) {
            return false;
        }

        return true;
    }

    public AuthTokenExchangeRequestV1ApiObject() {
        // The no-argument form leaves the token null.
        super();
        this.auth_token = null;
    }

    public AuthTokenExchangeRequestV1ApiObject(String auth_token) {
        super();
        this.auth_token = auth_token;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null token hashes to 0, so two requests built without arguments are equal and hash
        // alike.
        return auth_token == null ? 0 : auth_token.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // The token itself appears in the output text.
        return StringAppender.appendAndBuild(new StringBuilder("AuthTokenExchangeRequestV1ApiObject(auth_token="), auth_token, ')');
    }
}
