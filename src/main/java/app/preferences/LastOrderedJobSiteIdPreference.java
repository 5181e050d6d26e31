/*
 * String preference stored under last_ordered_for_job_site_id; it reads null until a value is
 * saved.
 */
package app.preferences;

public final class LastOrderedJobSiteIdPreference extends Preference<String> {

    public static final LastOrderedJobSiteIdPreference INSTANCE = new LastOrderedJobSiteIdPreference();

    public LastOrderedJobSiteIdPreference() {
        super("last_ordered_for_job_site_id", null);
    }
}
