package app.orders.options;

/**
 * The order options sheet as its presenter sees it. The presenter reaches the rest of the sheet
 * through the fragment that implements this.
 */
public interface OrderOptionsView {
}
