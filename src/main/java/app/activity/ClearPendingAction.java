/*
 * A shared, stateless function with no arguments that does nothing and returns Unit.
 * PropertyAnimator.setPendingAction stores it as pendingAction after running an action
 * immediately.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingAction extends Lambda<Unit> implements Function0<Unit> {

    public static final ClearPendingAction INSTANCE = new ClearPendingAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public ClearPendingAction() {
        super(0);
    }
}
