/*
 * Click handler for the "dismiss all" button: when invoked, it asks the presenter to cancel every
 * notification, does nothing if no presenter was given, and returns Unit.
 */
package app.spotlight;

import announcements2.NotificationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSpotlightAction extends Lambda implements Function0 {
    public final NotificationActions presenter;

    public DismissSpotlightAction(NotificationActions presenter) {
        // The arity 0 passed to Lambda matches the no-argument invoke of Function0.
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        NotificationActions presenter = this.presenter;
        if (presenter != null) {
            presenter.cancelAll();
        }
        return Unit.INSTANCE;
    }
}
