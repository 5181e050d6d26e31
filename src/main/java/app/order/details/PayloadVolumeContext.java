/*
 * Pairs an OrderFormatter with a StringProvider and rejects null for either at construction. It
 * has no behaviour of its own; both are exposed as public final fields.
 */
package app.order.details;

import app.activity.StringProvider;
import app.display.OrderFormatter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PayloadVolumeContext {

    public final @NotNull OrderFormatter volumeUtils;
    public final @NotNull StringProvider strings;

    public PayloadVolumeContext(
            @NotNull OrderFormatter volumeUtils,
            @NotNull StringProvider strings
    ) {
        Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
        Intrinsics.checkNotNullParameter(strings, "strings");

        this.volumeUtils = volumeUtils;
        this.strings = strings;
    }

}
