package app.order3;

/**
 * Callers cast the returned value to PourSpacing or compare it with PourSpacing constants.
 */
public final class CreateOrderItemUtils {
  /**
   * Returns the pour spacing setting currently held by the presenter's model.
   */
  public static Object getOrderItemSetting(CreateOrderItemPresenter presenter) {
    return presenter.getModel().getUnitLive().getValue();
  }


}
