/*
 * Two report output formats, PDF and XLSX, with no serialized-name overrides.
 */
package app.cart;

public enum ReportFormat {
    PDF,
    XLSX
}
