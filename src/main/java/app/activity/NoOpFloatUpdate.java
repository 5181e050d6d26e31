/*
 * A shared function with one argument that unboxes its float and discards it. animateTo installs
 * it as updateListener and may call it once with the view's current value.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFloatUpdate extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final NoOpFloatUpdate INSTANCE = new NoOpFloatUpdate();

    @Override
    public Unit invoke(Float f) {
        f.floatValue();
        return Unit.INSTANCE;
    }

    public NoOpFloatUpdate() {
        super(1);
    }
}
