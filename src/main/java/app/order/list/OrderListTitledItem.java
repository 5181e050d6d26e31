package app.order.list;

/**
 * Order list item that also supplies a title through getTitle.
 */
public interface OrderListTitledItem extends OrderListItem2 {
    String getTitle();
}
