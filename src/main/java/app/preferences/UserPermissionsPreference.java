/*
 * String list under user_permissions; getValue returns the shared Kotlin EmptyList singleton when
 * nothing has been saved yet.
 */
package app.preferences;

import java.util.List;

public final class UserPermissionsPreference extends Preference<List<? extends String>> {

    public static final UserPermissionsPreference INSTANCE = new UserPermissionsPreference();

    public UserPermissionsPreference() {
        super("user_permissions", kotlin.collections.EmptyList.INSTANCE);
    }
}
