package app.eventbus;

import android.content.res.Configuration;

/**
 * Event bus whose events are instances of this class carrying a {@link Configuration}.
 */
public class ConfigurationEventBus extends EventBus<ConfigurationEventBus> {

    public static ConfigurationEventBus instance = null;
    /**
     * The payload of an event: each posted instance carries its Configuration here.
     */
    public Configuration configuration;

    public static ConfigurationEventBus getInstance() {
        if (instance == null) {
            instance = new ConfigurationEventBus();
        }
        return instance;
    }
}
