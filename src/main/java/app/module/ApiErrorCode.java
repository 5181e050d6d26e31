/*
 * Error codes read from the first entry of an error response body.
 */
package app.module;

public enum ApiErrorCode {
  INVALID_AUTH_TOKEN,
  USER_DISABLED,
  DEVICE_AUTH_REJECTED,
}
