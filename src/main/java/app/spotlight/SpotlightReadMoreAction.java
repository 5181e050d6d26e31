/*
 * Click handler for the read-more button: when invoked, it opens the order for the message's item
 * id through the presenter, the same call the card click makes, does nothing without a presenter,
 * and returns Unit.
 */
package app.spotlight;

import announcements2.NotificationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpotlightReadMoreAction extends Lambda implements Function0 {
    public final NotificationActions presenter;
    public final SpotlightMessageListItem item;

    public SpotlightReadMoreAction(NotificationActions presenter, SpotlightMessageListItem item) {
        super(0);
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public Object invoke() {
        NotificationActions presenter = this.presenter;
        if (presenter != null) {
            // The item must be non-null when invoked, since its id is read without a check.
            presenter.openOrder(item.itemId);
        }
        return Unit.INSTANCE;
    }
}
