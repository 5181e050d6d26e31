package app.orders.fields;

/**
 * The custom order fields screen as its presenter sees it. The presenter reaches the rest of the
 * screen through the fragment that implements this.
 */
public interface OrderFieldsView {
}
