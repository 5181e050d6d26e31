/*
 * Click handler for a spotlight card: when invoked, it opens the order for the card's item id
 * through the presenter, does nothing when the presenter is null, and returns Unit.
 */
package app.spotlight;

import announcements2.NotificationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpotlightCardClickAction extends Lambda implements Function0 {
    public final NotificationActions presenter;
    public final SpotlightMessageListItem item;

    public SpotlightCardClickAction(NotificationActions presenter, SpotlightMessageListItem item) {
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
