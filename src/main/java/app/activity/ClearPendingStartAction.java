/*
 * A shared function with no arguments that does nothing. PropertyAnimator.animateTo passes it to
 * setPendingAction, which either runs it at once or keeps it as pendingAction.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingStartAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ClearPendingStartAction INSTANCE = new ClearPendingStartAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ClearPendingStartAction() {
        super(0);
    }
}
