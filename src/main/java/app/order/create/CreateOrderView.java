/*
 * Screen operations the presenter calls; as a LifecycleOwner, the view also scopes every LiveData
 * observer the presenter registers.
 */
package app.order.create;

import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.eltara.customer.orders.create.OrderCreateMode;

public interface CreateOrderView extends LifecycleOwner {
    NavController getNavController();

    void setOrderMode(OrderCreateMode mode);

    void showSubtitle(String text);

    void hideCalendar();

    void showCalendarList();

    boolean isNavigationLocked();

    boolean isCalendarVisible();

    void showSubText();

    void hideSubText();

    void resetSelection();

    void setSearchText(String text);

    void setSearchSubText(String text);

    void showInfo(String title, String logistics);

    void showEmptyState();

    boolean isCalendarDirty();

    void finish();

    void onBackPressed();

    void setProgressVisible(boolean visible);

    /**
     * Read by refreshCalendarState: zero selects the empty state, and any higher count selects the
     * calendar list.
     */
    int getDateCount();
}
