/*
 * Product categories; Product2 parcels these by constant name, not ordinal.
 */
package app.orders.request;

public enum ProductType {
    OTHER_TYPE,
    CONCRETE_MIX,
    ADDITIVE,
    SERVICE,
    EXTRA_CHARGE
}
