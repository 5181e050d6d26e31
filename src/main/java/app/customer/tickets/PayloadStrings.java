package app.customer.tickets;

import app.activity.StringProvider;

/**
 * Holds one StringProvider, set at construction and never replaced.
 */
public final class PayloadStrings {
    public final StringProvider strings;

    public PayloadStrings(StringProvider strings) {
        xo.c_2.e(strings, "strings");
        this.strings = strings;
    }
}
