/*
 * ArrayList of NotificationAction whose lookup and removal methods reject arguments of any other
 * type, returning false or -1 without searching, and otherwise defer to ArrayList.
 */
package app.notification;

import java.util.ArrayList;

public final class NotificationActionList extends ArrayList<NotificationAction> {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof NotificationAction)) {
            return false;
        }
        // Every NotificationAction equals every other, so for any such argument on a non-empty
        // list contains is true, indexOf gives 0 and remove drops the first element.
        return super.contains((NotificationAction) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof NotificationAction)) {
            return -1;
        }
        return super.indexOf((NotificationAction) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof NotificationAction)) {
            return -1;
        }
        return super.lastIndexOf((NotificationAction) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof NotificationAction)) {
            return false;
        }
        return super.remove((NotificationAction) obj);
    }
}
