/*
 * PourSpacing preference under delivery_rate_settings, written as Gson JSON and read back as
 * PourSpacing; null until saved.
 */
package app.preferences;

import app.orders.request.PourSpacing;

public final class DeliveryRateSettingsPreference extends Preference<PourSpacing> {

    public static final DeliveryRateSettingsPreference INSTANCE = new DeliveryRateSettingsPreference();

    public DeliveryRateSettingsPreference() {
        super("delivery_rate_settings", null);
    }
}
