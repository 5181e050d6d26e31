/*
 * Holds a required ConfigLoader fixed at construction, plus a token that stays null until a caller
 * assigns it.
 */
package app.device3;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoHolder {

    public final ConfigLoader buildWrapper;
    public String token;

    public DeviceInfoHolder(ConfigLoader buildWrapper) {
        Intrinsics.checkNotNullParameter(buildWrapper, "buildWrapper");
        this.buildWrapper = buildWrapper;
    }
}
