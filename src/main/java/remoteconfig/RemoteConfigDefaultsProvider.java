package remoteconfig;

/**
 * Supplies the in-app Remote Config defaults of an app to RemoteConfigManager.
 */
public interface RemoteConfigDefaultsProvider {
}
