package app.device3;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoHolder {

    public final BuildWrapper buildWrapper;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public String token;

    public DeviceInfoHolder(BuildWrapper buildWrapper) {
        Intrinsics.checkNotNullParameter(buildWrapper, "buildWrapper");
        this.buildWrapper = buildWrapper;
    }
}
