/*
 * String preference under auth_key; reads return null until a value is saved.
 */
package app.preferences;

public final class AuthKeyPreference extends Preference<String> {

    public static final AuthKeyPreference INSTANCE = new AuthKeyPreference();

    public AuthKeyPreference() {
        super("auth_key", null);
    }
}
