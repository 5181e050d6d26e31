package app.cart;

/**
 * The string "tracking" here is the same one CalculationType.TRACKING carries.
 */
public enum TimeQuality {
    @k9.b_2("tracking")
    TRACKING,
    @k9.b_2("external")
    EXTERNAL,
    @k9.b_2("state_transition")
    STATE_TRANSITION;
}
