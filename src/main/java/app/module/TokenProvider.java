/*
 * Contract for supplying an auth token and a device token as strings.
 */
package app.module;

public interface TokenProvider {
  String getAuthToken();

  String getDeviceToken();
}
