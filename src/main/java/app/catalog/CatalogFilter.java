/*
 * Enumerates four catalog filter choices; nothing here gives them behaviour.
 */
package app.catalog;

public enum CatalogFilter {
    RECENT, DEFAULT, UNKNOWN, MIX_CATALOG;
}
