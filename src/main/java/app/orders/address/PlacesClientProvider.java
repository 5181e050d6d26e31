/*
 * Supplies a Places SDK PlacesClient for the injected Context, creating a new one on each get
 * call. Places.createClient throws IllegalStateException unless Places.initialize has already run,
 * so initialisation must come before this provider is used.
 */
package app.orders.address;

import android.content.Context;

import javax.inject.Provider;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesClientProvider implements Provider {
    public final Provider<Context> contextProvider;

    public PlacesClientProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        PlacesClient createClient = Places.createClient(context);
        Intrinsics.checkNotNullExpressionValue(createClient, "createClient(context)");
        return createClient;
    }
}
