package app.preferences;

/**
 * Shared preference definitions written after a Firebase token refresh.
 */
public final class PreferenceKey {

    /** Expiration time of the Firebase auth token, in epoch milliseconds. */
    public static final Preference<Long> FIREBASE_TOKEN_TIME = FirebaseAuthTokenExpirationPreference.INSTANCE;

    private PreferenceKey() {
    }
}
