/*
 * Declares no members, so it relies wholly on what RemoteConfigDefaultsProvider supplies.
 */
package app.config.remote;

import remoteconfig.RemoteConfigDefaultsProvider;

public final class CustomerRemoteConfigDefaultsProvider implements RemoteConfigDefaultsProvider {
}
