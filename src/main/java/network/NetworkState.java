/*
 * Three connectivity states that HandleNetworkStateChange stores in a monitor.
 */
package network;

public enum NetworkState {
    ONLINE,
    OFFLINE,
    AIRPLANE_MODE_ON
}
