/*
 * UserApiObject stored as Gson JSON under the user key; null until saved.
 */
package app.preferences;

import api.dto.UserApiObject;

public final class UserPreference extends Preference<UserApiObject> {

    public static final UserPreference INSTANCE = new UserPreference();

    public UserPreference() {
        super("user", null);
    }
}
