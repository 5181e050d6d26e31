/*
 * Declares nine permission constants, ORDER_READ through QTY_PER_HOUR_WRITE, in ordinal order.
 */
package api.dto;

public enum UserPermission {
    ORDER_READ,
    ORDER_WRITE,
    CHAT_READ,
    CHAT_WRITE,
    ARCHIVE_READ,
    REPORT_READ,
    DESTINATION_WRITE,
    GROUT_WRITE,
    QTY_PER_HOUR_WRITE
}
