/*
 * Boolean preference under should_synchronize_order_filter that reads false until PreferencesStore
 * saves a value for it.
 */
package app.preferences;

public final class ShouldSynchronizeOrderFilterPreference extends Preference<Boolean> {

    public static final ShouldSynchronizeOrderFilterPreference INSTANCE = new ShouldSynchronizeOrderFilterPreference();

    public ShouldSynchronizeOrderFilterPreference() {
        super("should_synchronize_order_filter", Boolean.FALSE);
    }
}
