/*
 * Kotlin no-argument function that resolves a Dagger Lazy of MapSettings; the presenter's Kotlin
 * lazy calls it once and caches the result.
 */
package app.addressmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dagger.Lazy;

public final class MapSettingsSupplier extends Lambda<MapSettings> implements Function0<MapSettings> {
    public final Lazy<MapSettings> source;

    public MapSettingsSupplier(Lazy<MapSettings> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public MapSettings invoke() {
        return this.source.get();
    }
}
