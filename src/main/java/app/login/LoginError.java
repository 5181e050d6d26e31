package app.login;

/** Error codes returned when logging in. */
public enum LoginError {
    /**
     * Adding constants anywhere but the end shifts every later ordinal.
     */
    VALIDATION_ERROR,
    UNKNOWN_PHONE_NUMBER,
    USER_DISABLED,
    SMS_SENDING_FAILED
}
