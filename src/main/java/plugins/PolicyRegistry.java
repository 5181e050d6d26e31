package plugins;

import java.util.List;

/**
 * The plugin registry as the data disposal reads it: every plugin provides disposal policies.
 */
public final class PolicyRegistry {

    public static final Object lock = PluginRegistry.lock;
    public static final List<? extends DisposalPolicyProvider> providers = PluginRegistry.plugins;

    private PolicyRegistry() {
    }

    public static boolean hasMethod(String methodName) {
        return PluginRegistry.isReady(methodName);
    }
}
