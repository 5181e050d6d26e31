package app.preferences;

import java.util.List;

/**
 * Shares its default, du.p_2.q, with the other list preferences here.
 */
public final class SelectedSiteIdsPreference extends Preference<List<? extends String>> {

    public static final SelectedSiteIdsPreference INSTANCE = new SelectedSiteIdsPreference();

    public SelectedSiteIdsPreference() {
        super("selected_site_ids", du.p_2.q);
    }
}
