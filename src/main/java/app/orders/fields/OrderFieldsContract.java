package app.orders.fields;

/**
 * Presenter of the custom order fields screen. The screen reaches the presenter's state through
 * the class that implements this.
 */
public interface OrderFieldsContract {
}
