/*
 * Enumerates the ten states a batch can take, from SCHEDULED to DELETED.
 */
package app.model3;

public enum BatchStatus {
    SCHEDULED, LOADING, EN_ROUTE, ON_SITE, POURING,
    DELIVERED, CANCELLED, RECALLED, TICKETED, DELETED
}
