package app.region;

/**
 * Severity of a defect
 */

public enum Severity {
    /**
     * Declaration order sets each constant's ordinal and compareTo order.
     */
    MAJOR,

    MINOR,

    UNRATED
}
