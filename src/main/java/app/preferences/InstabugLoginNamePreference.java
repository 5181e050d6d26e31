/*
 * String preference under instabug_login_name with a null default, so reads before any save return
 * null.
 */
package app.preferences;

public final class InstabugLoginNamePreference extends Preference<String> {

    public static final InstabugLoginNamePreference INSTANCE = new InstabugLoginNamePreference();

    public InstabugLoginNamePreference() {
        super("instabug_login_name", null);
    }
}
