package app.orders.ui;

/**
 * Screen that shows the order list. The presenter reaches the rest of the screen through the
 * fragment that implements this.
 */
public interface OrdersFragmentView {

    void showSnackbar(String text, int duration);
}
