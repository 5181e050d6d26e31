package app.order.list;

/**
 * Order list item that also supplies a title through getTitle.
 */
interface OrderListTitledItem : OrderListItem2 {
    val title: String?
}
