/*
 * A shared function with one argument that unboxes the float it receives and discards it.
 * PropertyAnimator starts with it as updateListener.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFloatListener extends Lambda<Unit> implements Function1<Float, Unit> {

    public static final NoOpFloatListener INSTANCE = new NoOpFloatListener();

    @Override
    public Unit invoke(Float f) {
        f.floatValue();
        return Unit.INSTANCE;
    }

    public NoOpFloatListener() {
        super(1);
    }
}
