package app.order.messages;

import app.util2.AppLogger;

public enum MessageType {
    UNREAD_INDICATOR,
    ALERT,
    NOTIFICATION,
    STATUS_UPDATE,
    SILENT_STATUS_UPDATE,
    ERROR_REPORT,
    CHAT;

    /**
     * Matching ignores case and surrounding whitespace. An unknown value is logged and returns
     * null, and UNREAD_INDICATOR is never produced here. A null argument throws on trim before
     * anything is logged.
     */
    public static MessageType fromApiString(String str) {
        switch (str.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "status_update":
                return STATUS_UPDATE;
            case "chat":
                return CHAT;
            case "alert":
                return ALERT;
            case "error_report":
                return ERROR_REPORT;
            case "notification":
                return NOTIFICATION;
            case "silent_status_update":
                return SILENT_STATUS_UPDATE;
            default:
                AppLogger.error("BUSINESS", "Unknown message type: " + str);
                return null;
        }
    }

    /**
     * A null type counts as not ignored. Only the two status update types are skipped.
     */
    public static boolean typeShouldBeIgnoredForUnreadIndicator(MessageType messageType) {
        if (messageType == null) {
            return false;
        }
        switch (messageType) {
            case SILENT_STATUS_UPDATE:
            case STATUS_UPDATE:
                return true;
            default:
                return false;
        }
    }
}
