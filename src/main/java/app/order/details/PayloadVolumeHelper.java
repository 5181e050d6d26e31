/*
 * Bundles an OrderFormatter and a StringProvider, each null-checked at construction.
 * TestCylinderEntryProvider reads its strings to resolve the test cylinder label and value.
 */
package app.order.details;

import app.activity.StringProvider;
import app.display.OrderFormatter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PayloadVolumeHelper {

    public final @NotNull OrderFormatter volumeUtils;
    public final @NotNull StringProvider strings;

    public PayloadVolumeHelper(
            @NotNull OrderFormatter volumeUtils,
            @NotNull StringProvider strings
    ) {
        Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");

        this.volumeUtils = volumeUtils;
        this.strings = strings;
    }
}
