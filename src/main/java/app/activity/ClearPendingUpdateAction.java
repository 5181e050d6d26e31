/*
 * A shared function with no arguments that does nothing. PropertyAnimator.animateValue hands it to
 * setPendingAction before it launches a new animation task.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingUpdateAction extends Lambda<Unit> implements Function0<Unit> {

    public static final ClearPendingUpdateAction INSTANCE = new ClearPendingUpdateAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ClearPendingUpdateAction() {
        super(0);
    }
}
