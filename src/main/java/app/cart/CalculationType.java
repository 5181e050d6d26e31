package app.cart;

/**
 * Each constant carries a lowercase annotation string that differs from its Java name.
 */
public enum CalculationType {
    @k9.b_2("tracking")
    TRACKING,
    @k9.b_2("average")
    AVERAGE,
    @k9.b_2("pre_calculated")
    PRE_CALCULATED
}
