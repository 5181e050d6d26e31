package app.order3;

/**
 * Presenter of the order item screen as CreateOrderItemFragment holds it; CreateOrderItemPresenter
 * implements it, and the screen's listeners cast to that class for everything else.
 */
public interface CreateOrderItemModel {
    /**
     * True while an item is edited that is not in the cart yet.
     */
    boolean isNewMix();

    /**
     * Asks before leaving an edited item with changes; otherwise goes back.
     */
    void showDiscardDialog();

    /**
     * Checks the entered values, puts the item into the cart and moves on.
     */
    void saveOrderItem();
}
