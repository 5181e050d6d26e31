/*
 * Enumerates two spacing modes, one in minutes and one as quantity per hour.
 */
package app.orders.request;

public enum PourSpacing {
    SPACING_IN_MINUTES,
    QTY_PER_HOUR
}
