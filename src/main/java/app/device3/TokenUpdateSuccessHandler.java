/*
 * Success callback for the device token update. It ignores the Response content, logs a debug line
 * and sets the token-needs-refresh preference to false through the DeviceManager's preferences.
 */
package app.device3;

import app.preferences.FirebaseTokenNeedsRefreshPreference;

import retrofit2.Response;

import kotlin.Unit;

import app.util2.AppLogger;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TokenUpdateSuccessHandler extends Lambda implements Function1 {
    public TokenUpdateSuccessHandler(DeviceManager deviceManager) {
        super(1);
        this.deviceManager = deviceManager;
    }

    @Override
    public Object invoke(Object o) {
        // The response must be non-null, although nothing else about it is used.
        Intrinsics.checkNotNullParameter((Response) o, "$noName_0");
        AppLogger.debug("BUSINESS", "Successfully updated device Firebase token.");
        this.deviceManager.preferencesManager.save(FirebaseTokenNeedsRefreshPreference.INSTANCE, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public final DeviceManager deviceManager;
}
