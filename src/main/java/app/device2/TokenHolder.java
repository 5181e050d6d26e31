/*
 * Mutable holder for a single token string, with no checks.
 */
package app.device2;

public class TokenHolder {
  public String token;
}
