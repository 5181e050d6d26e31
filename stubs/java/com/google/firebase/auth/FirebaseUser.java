// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication; not served): the
// signed-in user of the local FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600L;

    private final FirebaseAuth auth;
    private final String uid;
    private final boolean anonymous;
    private GetTokenResult token;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getProviderId() {
        return "firebase";
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return auth.getAccessToken(this, forceRefresh);
    }

    /**
     * Tokens are reused until a forced refresh or expiry. Unlike a real Firebase ID token, which
     * is signed and carries iss and aud, this one is unsigned and holds only uid, sub, iat and
     * exp.
     */
    synchronized GetTokenResult currentToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000L;
        if (forceRefresh || token == null || token.getExpirationTimestamp() <= now) {
            token = new GetTokenResult(makeToken(now), now, now + TOKEN_LIFETIME_SECONDS);
        }
        return token;
    }

    private String makeToken(long issuedAt) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject().put("uid", uid).put("sub", uid)
                    .put("iat", issuedAt).put("exp", issuedAt + TOKEN_LIFETIME_SECONDS);
            return encode(header) + "." + encode(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
