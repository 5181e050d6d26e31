/*
 * Product states; Product2 parcels these by constant name.
 */
package app.orders.request;

public enum ProductStatus {
    UNKNOWN,
    ACTIVE,
    REMOVED
}
