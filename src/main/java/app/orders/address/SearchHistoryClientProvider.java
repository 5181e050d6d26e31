/*
 * Supplies a Play services location SettingsClient for the injected Context, a new one per get
 * call; that client checks whether the device's location settings meet a request.
 */
package app.orders.address;

import android.content.Context;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryClientProvider implements Provider {
    public final Provider<Context> contextProvider;

    public SearchHistoryClientProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> locationApi = com.google.android.gms.location.LocationServices.API;
        return com.google.android.gms.location.LocationServices.getSettingsClient(context);
    }
}
