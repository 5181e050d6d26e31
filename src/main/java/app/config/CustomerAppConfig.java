/*
 * Gives preference storage a fixed base path string for the customer app.
 */
package app.config;

import app.preferences.PreferencesPathProvider;

public class CustomerAppConfig implements PreferencesPathProvider{
    @Override
    public String getBasePath() {
        return "com.eltara.k.customer";
    }
}
