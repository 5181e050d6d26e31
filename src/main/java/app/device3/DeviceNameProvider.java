/*
 * Builds a readable device name from the Android build's manufacturer and model, computed once on
 * first access of the lazy property.
 */
package app.device3;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DeviceNameProvider { public final Lazy deviceName;

    public DeviceNameProvider() {
        // The shared singleton lambda runs only on the first read of deviceName, and later reads
        // return the cached string.
        this.deviceName = LazyKt.lazy(DeviceNameComputer.INSTANCE);
    }

    public static final class DeviceNameComputer extends Lambda implements Function0 {
        public static final DeviceNameComputer INSTANCE = new DeviceNameComputer();

        public DeviceNameComputer() {
            super(0);
        }

        @Override
        public Object invoke() {
            String manufacturer = Build.MANUFACTURER;
            String model = "";
            // Missing build fields become empty strings, so the lowercasing and prefix test below
            // never see null.
            if (manufacturer == null) {
                manufacturer = "";
            }
            String buildModel = Build.MODEL;
            if (buildModel != null) {
                model = buildModel;
            }
            String lowerModel = model.toLowerCase();
            String lowerManufacturer = manufacturer.toLowerCase();
            // Case-insensitive prefix test avoids repeating the brand: maker "acme" with model
            // "acme X1" gives "Acme X1", with model "X1" gives "Acme X1"; an empty maker matches
            // every model, so the model alone is capitalized.
            return StringsKt.startsWith(lowerModel, lowerManufacturer, false) ? StringsKt.capitalize(model) : StringsKt.capitalize(manufacturer) + " " + model;
        }
    }
}
