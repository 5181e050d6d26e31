/*
 * String preference under firebase_token; reads give null until a token string is saved.
 */
package app.preferences;

public final class FirebaseTokenPreference extends Preference<String> {

    public static final FirebaseTokenPreference INSTANCE = new FirebaseTokenPreference();

    public FirebaseTokenPreference() {
        super("firebase_token", null);
    }
}
