/*
 * Immutable value holder for one order item's page on the order details screen: the order item,
 * its tab icons and title, an unread-message flag and the rows shown on its page.
 * OrderDetailsUiObject keeps a list of these, and the pager adapter, tab configurator and page
 * callback read them by tab position. equals, hashCode and toString cover all seven fields, so two
 * instances built from the same data compare equal.
 */
package app.orderdetail2;

import app.orderdetails.OrderDetailsItem;

import app.orders.request.OrderItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsOrderItemUiObject {

    public final OrderItem orderItem;

    public final boolean isGrout;

    public final int tabIcon;

    public final int selectedTabIcon;

    public final String tabTitle;

    public final boolean showUnreadMessageIndicator;

    public final List<OrderDetailsItem> listItems;

    /**
     * tabTitle is checked non-null here, while orderItem may be null; listItems keeps the same
     * list reference, cast to the element type without copying.
     */
    public OrderDetailsOrderItemUiObject(OrderItem orderItem, boolean isGrout, int tabIcon, int selectedTabIcon, String tabTitle, boolean showUnreadMessageIndicator, List<? extends OrderDetailsItem> listItems) {
        Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
        this.orderItem = orderItem;
        this.isGrout = isGrout;
        this.tabIcon = tabIcon;
        this.selectedTabIcon = selectedTabIcon;
        this.tabTitle = tabTitle;
        this.showUnreadMessageIndicator = showUnreadMessageIndicator;
        this.listItems = (List<OrderDetailsItem>) listItems;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderDetailsOrderItemUiObject)) {
            return false;
        }
        OrderDetailsOrderItemUiObject other = (OrderDetailsOrderItemUiObject) object;
        // Fields are compared in declaration order with null-safe equality, and the first mismatch
        // returns false; lists compare element by element in order.
        if (!Intrinsics.areEqual(this.orderItem, other.orderItem)) {
            return false;
        }
        if (this.isGrout != other.isGrout) {
            return false;
        }
        if (this.tabIcon != other.tabIcon) {
            return false;
        }
        if (this.selectedTabIcon != other.selectedTabIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabTitle, other.tabTitle)) {
            return false;
        }
        if (this.showUnreadMessageIndicator != other.showUnreadMessageIndicator) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listItems, other.listItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash in which a null orderItem counts as 0. For example, with a
        // null orderItem, isGrout true, tabIcon 2 and selectedTabIcon 3, the running value goes
        // 31, then 1023, then 31806 before tabTitle is added.
        int i = this.orderItem == null ? 0 : this.orderItem.hashCode();
        int i1 = 31;
        int i2 = i * 31;
        int booleanValue = this.isGrout ? 1 : 0;
        i2 = (i2 + booleanValue) * 31;
        i2 = (i2 + this.tabIcon) * 31;
        i2 = (i2 + this.selectedTabIcon) * 31;
        // i1 still holds 31 at this point, so this is the same multiply step as the lines above.
        i1 = (i2 + this.tabTitle.hashCode()) * i1;
        int i3 = this.showUnreadMessageIndicator ? 1 : 0;
        i1 += i3;
        i1 *= 31;
        return (i1 + this.listItems.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder obj = new StringBuilder();
        obj.append("OrderDetailsOrderItemUiObject(orderItem=");
        obj.append(this.orderItem);
        obj.append(", isGrout=");
        obj.append(this.isGrout);
        obj.append(", tabIcon=");
        obj.append(this.tabIcon);
        obj.append(", selectedTabIcon=");
        obj.append(this.selectedTabIcon);
        obj.append(", tabTitle=");
        obj.append(this.tabTitle);
        obj.append(", showUnreadMessageIndicator=");
        obj.append(this.showUnreadMessageIndicator);
        obj.append(", listItems=");
        obj.append(this.listItems);
        obj.append(')');
        return obj.toString();
    }
}
