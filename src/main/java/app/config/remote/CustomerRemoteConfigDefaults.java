package app.config.remote;

import remoteconfig.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRemoteConfigDefaults extends RemoteConfigManager {

  /**
   * Rejects a null provider before passing it on to RemoteConfigManager.
   */
  public CustomerRemoteConfigDefaults(
      CustomerRemoteConfigDefaultsProvider customerRemoteConfigDefaultsProvider) {
    Intrinsics.checkNotNullParameter(customerRemoteConfigDefaultsProvider,
        "customerRemoteConfigDefaultsProvider");
    super(customerRemoteConfigDefaultsProvider);
  }
}
