/*
 * Click handler for a single spotlight message's dismiss button: when invoked, it asks the
 * presenter to dismiss the message with the item's id, does nothing when the presenter is null,
 * and returns Unit.
 */
package app.spotlight;

import announcements2.NotificationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpotlightDismissAction extends Lambda implements Function0 {
    public final NotificationActions presenter;
    public final SpotlightMessageListItem item;

    public SpotlightDismissAction(NotificationActions presenter, SpotlightMessageListItem item) {
        super(0);
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public Object invoke() {
        NotificationActions presenter = this.presenter;
        if (presenter != null) {
            // The item must be non-null when invoked, since its id is read without a check.
            presenter.dismiss(item.itemId);
        }
        return Unit.INSTANCE;
    }
}
