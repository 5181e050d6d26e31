/*
 * Sends a messaging token to the backend device record and decides, from stored preferences,
 * whether a send is due. refreshTokenIfNeeded reads a stored refresh flag and token, passing a
 * stored token straight to updateFirebaseToken and otherwise requesting one from Firebase
 * Messaging asynchronously. updateFirebaseToken saves TRUE under
 * FirebaseTokenNeedsRefreshPreference and enqueues the device update only when the repository has
 * a device id.
 */
package app.device3;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;


import kotlin.jvm.internal.Intrinsics;

import app.util2.AppLogger;

import network.Calls;

import app.preferences.FirebaseTokenNeedsRefreshPreference;
import app.preferences.PreferencesStore;

import app.device2.TokenHolder;

public final class FirebaseTokenUpdater {

    public final DeviceManager deviceRepository;
    public final PreferencesStore preferencesManager;

    public FirebaseTokenUpdater(DeviceManager deviceRepository, PreferencesStore preferencesManager) {
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.deviceRepository = deviceRepository;
        this.preferencesManager = preferencesManager;
    }

    public final void updateFirebaseToken(String token) {
        // Null and empty tokens are logged and dropped before any preference write or network
        // call.
        if (token == null || token.length() == 0) {
            AppLogger.warn("BUSINESS", "Trying to update device firebase token but was null or empty");
            return;
        }
        AppLogger.info("BUSINESS", "Updating Firebase token");
        // This write happens before the device-id check, so the flag is set even when no request
        // is sent.
        this.preferencesManager.save(FirebaseTokenNeedsRefreshPreference.INSTANCE, Boolean.TRUE);
        String deviceId = this.deviceRepository.getDeviceId();
        if (deviceId != null) {
            TokenHolder request = new TokenHolder();
            request.token = token;
            // The update is sent asynchronously through Calls.enqueue, which is given a
            // TokenUpdateRequestConfigurer built around the same repository.
            Calls.enqueue(this.deviceRepository.deviceService.updateDevice(deviceId, request), new TokenUpdateRequestConfigurer(this.deviceRepository));
        }
    }

    public final void refreshTokenIfNeeded() {
        SharedPreferences preferences = this.preferencesManager.preferences;
        String needsRefreshValue = preferences.getString("firebase_token_needs_refresh", null);
        // Preference values are kept as JSON strings and parsed with Gson, which returns null when
        // the key is absent.
        Object needsRefresh = this.preferencesManager.gson.fromJson(needsRefreshValue, Boolean.class);
        // A missing flag counts as needing a refresh
        if (!(Boolean) (needsRefresh == null ? Boolean.TRUE : needsRefresh)) {
            AppLogger.debug("BUSINESS", "No need to update firebase token");
            return;
        }
        String storedTokenValue = this.preferencesManager.preferences.getString("firebase_token", null);
        // The stored token is JSON-encoded too, so it is decoded with Gson rather than read as a
        // raw string.
        String storedToken = this.preferencesManager.gson.fromJson(storedTokenValue, String.class);
        if (storedToken != null) {
            updateFirebaseToken(storedToken);
            return;
        }
        // No stored token: ask Firebase for the current one
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Task<String> tokenTask = messaging.getToken();
        // The task's result goes to a dispatcher bound to this updater.
        tokenTask.addOnCompleteListener(new FirebaseTokenListener(this));
    }
}
