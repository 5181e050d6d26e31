/*
 * Owns the device API, the preferences and the live-data factory, and exposes the activation flag
 * and device id stored in preferences. The id is cached in the public deviceId field after the
 * first read. AbstractDeviceRepository.logout clears that field together with its preference. The
 * token-update and registration callbacks write their flags through preferencesManager.
 */
package app.device3;

import app.preferences.ActivatedPreference;
import app.preferences.PreferencesStore;

import network.AppDispatchers;
import network.StateLiveDataFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceManager {
    public final DeviceApi deviceService;
    public final PreferencesStore preferencesManager;
    public final StateLiveDataFactory liveDataFactory;

    public String deviceId;

    public DeviceManager(DeviceApi deviceService, PreferencesStore preferencesManager,
                         StateLiveDataFactory liveDataFactory, AppDispatchers coroutineHelper) {
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.deviceService = deviceService;
        this.preferencesManager = preferencesManager;
        this.liveDataFactory = liveDataFactory;
        ActivatedPreference activatedPreference = ActivatedPreference.INSTANCE;
        String string = preferencesManager.preferences.getString("activated", null);
        Object o = preferencesManager.gson.fromJson(string, Boolean.class);
        ((Boolean) (o == null ? Boolean.FALSE : o)).booleanValue();
    }

    /**
     * Read fresh on every call and not cached. A missing key decodes to null and is reported as
     * false.
     */
    public final boolean isActivated() {
        ActivatedPreference activatedPreference = ActivatedPreference.INSTANCE;
        String string = preferencesManager.preferences.getString("activated", null);
        Object o = preferencesManager.gson.fromJson(string, Boolean.class);
        return (Boolean) (o == null ? Boolean.FALSE : o);
    }

    /**
     * Lazy cache: preferences are read only while deviceId is null, so later writes to the
     * device_id key are not seen until the field is set back to null.
     */
    public final String getDeviceId() {
        if (deviceId == null) {
            String string = preferencesManager.preferences.getString("device_id", null);
            Object o = preferencesManager.gson.fromJson(string, String.class);
            deviceId = (String) o;
        }
        return deviceId;
    }
}
