package app.device3;

/**
 * Build-information dependency of AppEnvironment and DeviceInfoHolder; SessionStateProvider
 * creates a new one for every request. It carries no state of its own.
 */
public final class ConfigLoader {
}
