package app.orders.address;

import android.content.Context;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClientProvider implements Provider {
    public final Provider<Context> contextProvider;

    public LocationClientProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Builds a new fused location client from the injected context on every call.
     */
    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        e4.Api<e4.Api.ApiOptions.NoOptions> locationApi = c5.LocationServices.a;
        return new c5.FusedLocationProviderClient(context);
    }
}
