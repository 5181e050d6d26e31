/*
 * Immutable pairing of a ContextHolder and a ConfigLoader; the constructor rejects a null for
 * either one through Kotlin's parameter checks before assigning.
 */
package app.device3;

import kotlin.jvm.internal.Intrinsics;

public final class AppEnvironment {

    public final ConfigLoader buildWrapper;
    public final ContextHolder contextWrapper;

    public AppEnvironment(ContextHolder contextWrapper, ConfigLoader buildWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "contextWrapper");
        Intrinsics.checkNotNullParameter(buildWrapper, "buildWrapper");
        this.contextWrapper = contextWrapper;
        this.buildWrapper = buildWrapper;
    }
}
