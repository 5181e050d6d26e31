/*
 * Wraps a StringProvider and exposes it only through its public field; a null provider makes the
 * constructor throw.
 */
package app.customer.tickets;

import app.activity.StringProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadStrings {
    public final StringProvider strings;

    public PayloadStrings(StringProvider strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
    }
}
