/*
 * Maps API strings to update states. Only client_out_of_date, matched case- and
 * space-insensitively, gives CLIENT_OUT_OF_DATE, and anything else gives UNKNOWN.
 */
package appupdate;

/**
 * Possible app update states
 */
public enum AppUpdateState {
    CLIENT_OUT_OF_DATE, UNKNOWN;

    public static AppUpdateState fromApiString(String value) {
        return "client_out_of_date".equals(value.trim().toLowerCase(java.util.Locale.ROOT)) ? CLIENT_OUT_OF_DATE : UNKNOWN;
    }
}
