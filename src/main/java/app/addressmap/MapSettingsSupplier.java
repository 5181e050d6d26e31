package app.addressmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the source only on the first read of the lazy map settings, not earlier.
 */
public final class MapSettingsSupplier extends Lambda implements Function0<MapSettings> {
    public final AddressSource<MapSettings> source;

    public MapSettingsSupplier(AddressSource<MapSettings> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public MapSettings invoke() {
        return this.source.get();
    }
}
