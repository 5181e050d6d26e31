package plugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * The SDK's feature modules. Callers walk plugins while holding lock, and only once the
 * registry is ready (the SDK is built).
 */
public final class PluginRegistry {

    public static final Object lock = new Object();
    public static final List<Plugin> plugins = new CopyOnWriteArrayList<>();

    private PluginRegistry() {
    }

    public static void register(Plugin plugin) {
        synchronized (lock) {
            plugins.add(plugin);
        }
    }

    /**
     * Whether the plugins may be called; methodName names the caller in the log otherwise.
     */
    public static boolean isReady(String methodName) {
        if (!com.instabug.library.Instabug.isBuilt()) {
            InstabugSDKLogger.w("PluginRegistry", methodName + " was called before the SDK was built");
            return false;
        }
        return true;
    }
}
