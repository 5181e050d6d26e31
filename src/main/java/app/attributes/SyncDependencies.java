/*
 * Bundles the settings store and network manager used by the attribute sync classes, plus a
 * per-instance debouncer.
 */
package app.attributes;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;
import settings.SettingsStore;

import java.util.concurrent.TimeUnit;

public class SyncDependencies {
    public final SettingsStore settings;
    public final NetworkManager networkManager;
    /**
     * Each SyncDependencies gets its own debouncer, built with a 2000 ms interval.
     */
    public final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));

    public SyncDependencies(NetworkManager network, SettingsStore settings) {
        this.settings = settings;
        this.networkManager = network;
    }

}
