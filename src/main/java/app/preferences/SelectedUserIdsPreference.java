/*
 * List of strings under selected_user_ids; getType gives Gson List<? extends String>, and reads
 * before any save return Kotlin's EmptyList.
 */
package app.preferences;

import java.util.List;

public final class SelectedUserIdsPreference extends Preference<List<? extends String>> {

    public static final SelectedUserIdsPreference INSTANCE = new SelectedUserIdsPreference();

    public SelectedUserIdsPreference() {
        super("selected_user_ids", kotlin.collections.EmptyList.INSTANCE);
    }
}
