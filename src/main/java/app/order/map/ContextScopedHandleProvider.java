package app.order.map;

import android.content.Context;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each get builds a new com.google.android.gms.location.SettingsClient from the injected context. A null context fails the check first,
 * and nothing is cached.
 */
public final class ContextScopedHandleProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ContextScopedHandleProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads the API holder; the value itself is unused.
        com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api = com.google.android.gms.location.LocationServices.API;
        return com.google.android.gms.location.LocationServices.getSettingsClient(context);
    }
}
