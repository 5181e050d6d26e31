/*
 * A shared Kotlin function that takes a Drawable and does nothing. It suits callbacks such as
 * CallbackImageTarget's where no action is needed.
 */
package app.core4;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDrawableCallback extends Lambda implements Function1 {
    public static final NoOpDrawableCallback instance = new NoOpDrawableCallback();

    public NoOpDrawableCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Drawable argument throws ClassCastException; null passes.
        Drawable drawable = (Drawable) obj;
        return Unit.INSTANCE;
    }
}
