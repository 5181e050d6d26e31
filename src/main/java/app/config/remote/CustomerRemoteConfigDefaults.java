/*
 * Subclasses RemoteConfigManager with the customer defaults provider and adds nothing beyond its
 * constructor.
 */
package app.config.remote;

import remoteconfig.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRemoteConfigDefaults extends RemoteConfigManager {

  /**
   * Rejects a null provider after passing it on to RemoteConfigManager.
   */
  public CustomerRemoteConfigDefaults(
      CustomerRemoteConfigDefaultsProvider customerRemoteConfigDefaultsProvider) {
    super(customerRemoteConfigDefaultsProvider);
    // Java requires the super call to come first, so this check cannot run before it.
    Intrinsics.checkNotNullParameter(customerRemoteConfigDefaultsProvider,
        "customerRemoteConfigDefaultsProvider");
  }
}
