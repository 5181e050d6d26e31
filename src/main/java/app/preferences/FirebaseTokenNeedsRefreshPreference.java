/*
 * Boolean preference under firebase_token_needs_refresh that reads true until a different value is
 * saved.
 */
package app.preferences;

public final class FirebaseTokenNeedsRefreshPreference extends Preference<Boolean> {

    public static final FirebaseTokenNeedsRefreshPreference INSTANCE = new FirebaseTokenNeedsRefreshPreference();

    public FirebaseTokenNeedsRefreshPreference() {
        super("firebase_token_needs_refresh", Boolean.TRUE);
    }
}
