/*
 * Configures the default-app Firebase Remote Config instance when constructed and then serves
 * typed flag values from it. The constructor applies a one-hour minimum fetch interval, registers
 * string defaults for the network timeout, an API key and the vehicle-restriction flag, and starts
 * a fetch-and-activate. None of these tasks is awaited, so reads made right after construction may
 * not yet see the defaults or fetched values. getNetworkTimeout and isVehicleRestrictionOn read
 * from that same instance.
 */
package remoteconfig;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;


/**
 * Abstract but with no abstract members, so it is used through subclasses that pass a
 * RemoteConfigDefaultsProvider.
 */
public abstract class RemoteConfigManager {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager(RemoteConfigDefaultsProvider defaultConfig) {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig config = firebaseApp.get(RemoteConfigComponent.class).get(RemoteConfigComponent.DEFAULT_NAMESPACE);
        this.remoteConfig = config;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds, so remote values are refreshed from the server at most once per hour.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        config.setConfigSettingsAsync(settings);
        Pair pair = new Pair<>("network_timeout", 10);
        Pair pair2 = new Pair<>("here_api_key", "YOUR_HERE_API_KEY");
        Map emptyDefaults = MapsKt.emptyMap();
        Map withTimeout = MapsKt.plus(emptyDefaults, pair);
        Map withApiKey = MapsKt.plus(withTimeout, pair2);
        Map defaults = MapsKt.plus(withApiKey, new Pair<>("is_vehicle_restriction_on", true));
        HashMap hashMap = new HashMap();
        // Every default is stored as text: byte arrays are decoded with the platform default
        // charset and other values go through toString, so 10 becomes "10" and true becomes
        // "true".
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put((String) entry.getKey(), value.toString());
            }
        }
        config.setDefaultsAsync(hashMap);
        // Fetched values replace the defaults only once this task completes and activates them.
        config.fetchAndActivate();
    }

    /**
     * Returns 0 when the value has the static source. Otherwise the trimmed text is parsed: " 10 " gives 10, while
     * "10.5" or "abc" throws IllegalArgumentException wrapping the NumberFormatException.
     */
    public final long getNetworkTimeout() {
        FirebaseRemoteConfigValue value = RemoteConfigKt.get(this.remoteConfig, "network_timeout");
        long timeout;
        // The static source means neither a default nor a fetched value exists for the key yet,
        // for example before setDefaultsAsync has completed.
        if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            timeout = 0L;
        } else {
            String s = value.asString().trim();
            try {
                timeout = Long.valueOf(s);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", s, "long"), e);
            }
        }
        return timeout;
    }

    /**
     * The "is_vehicle_restriction_on" flag (default true).
     */
    public final boolean isVehicleRestrictionOn() {
        return this.remoteConfig.getBoolean("is_vehicle_restriction_on");
    }
}
