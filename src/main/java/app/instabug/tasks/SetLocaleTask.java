/*
 * Task behind setLocale. A null locale is only warned about: it is neither tracked nor logged as
 * an API call. Otherwise the task records usage with the locale value. When an Instabug instance
 * exists, it compares the new locale with the one SdkSettings resolves from the delegate's locale.
 * Only on a difference does it store the new locale in SettingsManager and notify every registered
 * plugin of the old and new values, provided the registry reports it is ready.
 */
package app.instabug.tasks;

import java.util.Locale;
import java.util.Objects;

import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.settings.SdkSettings;
import app.settings.SettingsManager;
import app.logging.Logger2;
import plugins.Plugin;
import plugins.PluginRegistry;

public class SetLocaleTask implements tasks.Task {
    public final Locale locale;

    public SetLocaleTask(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void run() {
        // The method returns early here, so a null locale does not reach the apiCall log at the
        // end.
        if (this.locale == null) {
            Logger2.warn("Instabug", "locale object passed to Instabug.setLocale is null");
            return;
        }
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "locale";
        attribute.setType(Locale.class);
        attribute.setValue(this.locale);
        attributeArr[0] = attribute;
        session.track("Instabug.setLocale", attributeArr);

        if (com.instabug.library.Instabug.getInstance() != null) {
            com.instabug.library.InstabugDelegate instabugDelegate = com.instabug.library.Instabug.getInstance().delegate;
            Locale locale = this.locale;
            Objects.requireNonNull(instabugDelegate);
            Locale localeFromSendingStrategy = SdkSettings.getInstance().getLocale(instabugDelegate.getLocale());
            // If the resolved locale is en_US and the new one is en_US, nothing is stored and no
            // plugin is notified; the call is still logged.
            if (!localeFromSendingStrategy.equals(locale)) {
                Objects.requireNonNull(SdkSettings.getInstance());
                SettingsManager.getInstance().currentLocale = locale;
                // Plugins are iterated while holding the registry lock. If the registry is not
                // ready, the new locale stays stored, but plugins miss this change.
                synchronized (PluginRegistry.lock) {
                    if (PluginRegistry.isReady("notifyPluginsLocaleChanged()")) {
                        for (Plugin plugin : PluginRegistry.plugins) {
                            // Plugins receive the locale that was in effect before this call along
                            // with the new one.
                            plugin.onLocaleChanged(localeFromSendingStrategy, locale);
                        }
                    }
                }
            }
        }
        Logger2.apiCall("Instabug", "setLocale");
    }
}
