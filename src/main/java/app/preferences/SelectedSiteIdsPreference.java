package app.preferences;

import java.util.List;

/**
 * Shares its default, kotlin.collections.EmptyList.INSTANCE, with the other list preferences here.
 */
public final class SelectedSiteIdsPreference extends Preference<List<? extends String>> {

    public static final SelectedSiteIdsPreference INSTANCE = new SelectedSiteIdsPreference();

    public SelectedSiteIdsPreference() {
        super("selected_site_ids", kotlin.collections.EmptyList.INSTANCE);
    }
}
