// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Authentication; not served): an
// ID token with its issue and expiry times in seconds since the epoch.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final long issuedAtTimestamp;
    private final long expirationTimestamp;

    public GetTokenResult(String token, long issuedAtTimestamp, long expirationTimestamp) {
        this.token = token;
        this.issuedAtTimestamp = issuedAtTimestamp;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public long getIssuedAtTimestamp() {
        return issuedAtTimestamp;
    }

    public long getAuthTimestamp() {
        return issuedAtTimestamp;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public String getSignInProvider() {
        return "custom";
    }

    public Map<String, Object> getClaims() {
        return Collections.emptyMap();
    }
}
