/*
 * A shared function with one argument that unboxes its float and discards it. animateTo swaps it
 * in as updateListener after calling the no-op update listener once.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetFloatListener extends Lambda<Unit> implements Function1<Float, Unit> {

    public static final ResetFloatListener INSTANCE = new ResetFloatListener();


    @Override
    public Unit invoke(Float f) {
        f.floatValue();
        return Unit.INSTANCE;
    }

    public ResetFloatListener() {
        super(1);
    }
}
