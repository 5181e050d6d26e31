/*
 * ZonedDateTime preference under cleared_notifications_at; when nothing is saved, getValue returns
 * the epoch instant at the UTC offset rather than null.
 */
package app.preferences;

public final class ClearedNotificationsAtPreference extends Preference<org.threeten.bp.ZonedDateTime> {

    public static final ClearedNotificationsAtPreference INSTANCE = new ClearedNotificationsAtPreference();

    public ClearedNotificationsAtPreference() {
        super("cleared_notifications_at", org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.EPOCH, org.threeten.bp.ZoneOffset.UTC));
    }
}
