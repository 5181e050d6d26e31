/*
 * Supplies a Play services FusedLocationProviderClient built from the injected Context. Each get
 * call creates a new client, so any sharing has to come from how the binding is scoped.
 */
package app.orders.address;

import android.content.Context;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClientProvider implements Provider {
    public final Provider<Context> contextProvider;

    public LocationClientProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> locationApi = com.google.android.gms.location.LocationServices.API;
        return com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
    }
}
