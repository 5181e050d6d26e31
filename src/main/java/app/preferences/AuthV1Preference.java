/*
 * String preference under auth_v1; getValue returns null until a value is saved.
 */
package app.preferences;

public final class AuthV1Preference extends Preference<String> {

    public static final AuthV1Preference INSTANCE = new AuthV1Preference();

    public AuthV1Preference() {
        super("auth_v1", null);
    }
}
