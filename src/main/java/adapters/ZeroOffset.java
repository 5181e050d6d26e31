/*
 * A shared function taking no arguments that always returns zero, used as the default
 * sticky-header offset.
 */
package adapters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroOffset extends Lambda implements Function0 {
    public static final ZeroOffset ZERO = new ZeroOffset();

    public ZeroOffset() {
        super(0);
    }

    @Override
    public Object invoke() {
        return 0;
    }
}
