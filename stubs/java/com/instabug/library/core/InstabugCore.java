// Stand-in for com.instabug.library.core.InstabugCore (Instabug SDK; not served): the state of each
// SDK feature as the app sets it, and the SDK's colour theme. A feature the app never set is on
// while the SDK is enabled; every feature is off while it is not.
package com.instabug.library.core;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;

import java.util.EnumMap;
import java.util.Map;

public final class InstabugCore {
    private static final Map<Feature, Feature.State> STATES = new EnumMap<>(Feature.class);

    private InstabugCore() {
    }

    public static Feature.State getFeatureState(Feature feature) {
        if (!Instabug.isEnabled()) {
            return Feature.State.DISABLED;
        }
        synchronized (STATES) {
            Feature.State state = STATES.get(feature);
            return state == null ? Feature.State.ENABLED : state;
        }
    }

    public static void setFeatureState(Feature feature, Feature.State state) {
        synchronized (STATES) {
            STATES.put(feature, state);
        }
    }

    public static boolean isFeatureAvailable(Feature feature) {
        return Instabug.isBuilt();
    }

    public static boolean isFeatureEnabled(Feature feature) {
        return getFeatureState(feature) == Feature.State.ENABLED;
    }

    public static InstabugColorTheme getTheme() {
        return Instabug.getTheme();
    }
}
