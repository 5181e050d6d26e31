/*
 * String list under site_ids, read through Gson as List<? extends String>; empty when nothing is
 * saved.
 */
package app.preferences;

import java.util.List;

public final class SiteIdsPreference extends Preference<List<? extends String>> {

    public static final SiteIdsPreference INSTANCE = new SiteIdsPreference();

    public SiteIdsPreference() {
        super("site_ids", kotlin.collections.EmptyList.INSTANCE);
    }
}
