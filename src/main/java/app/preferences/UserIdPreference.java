/*
 * String preference under user_id that reads null until a value is saved.
 */
package app.preferences;

public final class UserIdPreference extends Preference<String> {

    public static final UserIdPreference INSTANCE = new UserIdPreference();

    public UserIdPreference() {
        super("user_id", null);
    }
}
