package remoteconfig;

import android.util.Log;

import cu.g_2;

import du.q_2;
import du.v_2;

import g7.d_2;

import g9.f_2;
import g9.h_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import m5.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s6.q0_2;

import u3.j_2;
import u3.k_2;
import u3.l_2;

/**
 * The constructor configures the Remote Config instance, writes in-app defaults and then starts a
 * fetch. Subclasses read values through it.
 */
public abstract class RemoteConfigManager {
    public final com.google.firebase.remoteconfig.a_2 remoteConfig;

    public RemoteConfigManager(RemoteConfigDefaults defaultConfig) {
        d_2 firebaseApp = d_2.c();
        firebaseApp.a();
        com.google.firebase.remoteconfig.a_2 config = firebaseApp.d.a(h_2.class).c();
        this.remoteConfig = config;
        f_2.b_2 settingsBuilder = new f_2.b_2();
        settingsBuilder.a = 3600L;
        f_2 settings = new f_2(settingsBuilder, null);
        o_2.c(config.b, new n8.f_2(config, settings));
        g_2 pair = new g_2<>("network_timeout", 10);
        g_2 pair2 = new g_2<>("here_api_key", "YOUR_HERE_API_KEY");
        // Defaults are added one pair at a time onto an empty map: network_timeout 10,
        // here_api_key, and is_vehicle_restriction_on true.
        Map emptyDefaults = q_2.q;
        Map withTimeout = v_2.s(emptyDefaults, pair);
        Map withApiKey = v_2.s(withTimeout, pair2);
        Map defaults = v_2.s(withApiKey, new g_2<>("is_vehicle_restriction_on", true));
        HashMap hashMap = new HashMap();
        // Every default is stored as a string. Byte arrays are decoded with the platform charset;
        // other values go through toString, so 10 becomes "10" and true becomes "true".
        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            Date date = com.google.firebase.remoteconfig.internal.b_2.f;
            JSONObject emptyObject = new JSONObject();
            Date fetchTime = com.google.firebase.remoteconfig.internal.b_2.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject2 = new JSONObject();
            JSONObject defaultsJson = new JSONObject(hashMap);
            config.e.c(new com.google.firebase.remoteconfig.internal.b_2(defaultsJson, fetchTime, emptyArray, emptyObject2)).s(k_2.y);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            o_2.e(null);
        }
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = config.f;
        // c_2.i is the fallback when no interval has been stored.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.c_2.i);
        fetchHandler.e.b().j(fetchHandler.c, new l_2(fetchHandler, minimumFetchInterval)).s(j_2.C).r(config.b, new g9.a_2(config, 0)).c(n3.b_2.B);
    }

    /**
     * Returns 0 when value.b is 0. Otherwise the trimmed text is parsed: " 10 " gives 10, while
     * "10.5" or "abc" throws IllegalArgumentException wrapping the NumberFormatException.
     */
    public final long getNetworkTimeout() {
        h9.d_2 value = q0_2.c(this.remoteConfig, "network_timeout");
        long timeout;
        if (value.b == 0) {
            timeout = 0L;
        } else {
            String s = value.a().trim();
            try {
                timeout = Long.valueOf(s);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", s, "long"), e);
            }
        }
        return timeout;
    }
}
