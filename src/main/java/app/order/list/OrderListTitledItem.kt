/*
 * Order list row that can carry a title, which may be null.
 */
package app.order.list;

interface OrderListTitledItem : OrderListRow {
    val title: String?
}
