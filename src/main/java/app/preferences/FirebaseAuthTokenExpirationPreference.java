/*
 * Long preference under firebase_auth_token_expiration_epoch_ms; it has no default, so getValue
 * returns null until a value is saved.
 */
package app.preferences;

public final class FirebaseAuthTokenExpirationPreference extends Preference<Long> {

    public static final FirebaseAuthTokenExpirationPreference INSTANCE = new FirebaseAuthTokenExpirationPreference();

    public FirebaseAuthTokenExpirationPreference() {
        super("firebase_auth_token_expiration_epoch_ms", null);
    }
}
