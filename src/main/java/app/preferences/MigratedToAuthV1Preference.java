/*
 * Boolean preference under migrated_to_auth_v1 that reads true while nothing has been saved for
 * it.
 */
package app.preferences;

public final class MigratedToAuthV1Preference extends Preference<Boolean> {

    public static final MigratedToAuthV1Preference INSTANCE = new MigratedToAuthV1Preference();

    public MigratedToAuthV1Preference() {
        super("migrated_to_auth_v1", Boolean.TRUE);
    }
}
