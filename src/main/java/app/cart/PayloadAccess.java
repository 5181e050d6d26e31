/*
 * Carries one public access_id string and has no logic.
 */
package app.cart;

public class PayloadAccess {
    public String access_id;
}
