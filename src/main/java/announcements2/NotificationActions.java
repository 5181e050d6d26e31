/*
 * Declares actions on announcement notifications: dismiss one, open its order, cancel all, report
 * a badge count.
 */
package announcements2;

public interface NotificationActions {

    void dismiss(String id);

    void openOrder(String id);

    void cancelAll();

    void onBadgeCount(int count);
}
