/*
 * Defines the closed set of actions that an order summary row can request. Variants without data
 * share one static INSTANCE each. EditMix, AddPumpGrout and EditStartTime carry the OrderItem they
 * act on and expose it through HasOrderItem. Those three compare and hash by that item alone.
 * Every constructor passes null to the base constructor, which ignores its marker argument.
 */
package app.order.summary2;

import app.orders.request.OrderItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SummaryAction {

  /**
   * The marker is never read, and every subclass here passes null.
   */
  public SummaryAction(DefaultConstructorMarker marker) {}

  public static final class SummaryMap extends SummaryAction {
    /**
     * Constructors stay public and equals is not overridden in the data-free variants, so a newly
     * built instance equals INSTANCE only by reference; use instanceof for checks that must hold
     * for any instance.
     */
    public static final SummaryMap INSTANCE = new SummaryMap();

    public SummaryMap() {
      super(null);
    }
  }

  public static final class EditOrderLogistics extends SummaryAction {

    public static final EditOrderLogistics INSTANCE = new EditOrderLogistics();

    public EditOrderLogistics() {
      super(null);
    }
  }

  public static final class EditOrderMix extends SummaryAction {

    public static final EditOrderMix INSTANCE = new EditOrderMix();

    public EditOrderMix() {
      super(null);
    }
  }

  public static final class EditOrderAdditionalInformation extends SummaryAction {

    public static final EditOrderAdditionalInformation INSTANCE = new EditOrderAdditionalInformation();

    public EditOrderAdditionalInformation() {
      super(null);
    }
  }

  public static final class CreateOrderMix extends SummaryAction {
    public static final CreateOrderMix INSTANCE = new CreateOrderMix();

    public CreateOrderMix() {
      super(null);
    }
  }

  public static final class AddMix extends SummaryAction {
    public static final AddMix INSTANCE = new AddMix();

    public AddMix() {
      super(null);
    }
  }

  public static final class PlaceOrder extends SummaryAction {
    public static final PlaceOrder INSTANCE = new PlaceOrder();

    public PlaceOrder() {
      super(null);
    }
  }

  public static final class EditMix extends SummaryAction implements HasOrderItem {
    public final OrderItem orderItem;

    /**
     * No null check is made here, unlike the other two item-carrying variants. With a null item,
     * equals still works through the null-tolerant Intrinsics.areEqual, but hashCode throws
     * NullPointerException.
     */
    public EditMix(OrderItem orderItem) {
      super(null);
      this.orderItem = orderItem;
    }

    @Override
    public OrderItem getOrderItem() {
      return orderItem;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // The instanceof test keeps variants apart, so an EditMix and an AddPumpGrout holding equal
      // items are never equal.
      if (!(o instanceof EditMix)) {
        return false;
      }
      EditMix other = (EditMix) o;
      if (!Intrinsics.areEqual(orderItem, other.orderItem)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashing only the item keeps hashCode consistent with equals, which compares only the item.
      return orderItem.hashCode();
    }

    @Override
    public String toString() {
      // Produces text such as "EditMix(orderItem=" followed by the item's own toString and ")".
      return new StringBuilder("EditMix(orderItem=").append(orderItem).append(')').toString();
    }
  }

  public static final class AddPumpGrout extends SummaryAction implements HasOrderItem {
    public final OrderItem orderItem;

    public AddPumpGrout(OrderItem orderItem) {
      super(null);
      // Rejecting null here means hashCode can dereference orderItem without a check.
      Intrinsics.checkNotNullParameter(orderItem, "orderItem");

      this.orderItem = orderItem;
    }

    @Override
    public OrderItem getOrderItem() {
      return orderItem;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof AddPumpGrout)) {
        return false;
      }
      AddPumpGrout other = (AddPumpGrout) o;
      if (!Intrinsics.areEqual(orderItem, other.orderItem)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return orderItem.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("AddPumpGrout(orderItem=").append(orderItem).append(')').toString();
    }
  }

  public static final class EditStartTime extends SummaryAction implements HasOrderItem {
    public final OrderItem orderItem;

    public EditStartTime(OrderItem orderItem) {
      super(null);
      // Same null rejection as AddPumpGrout, so hashCode never sees a null item.
      Intrinsics.checkNotNullParameter(orderItem, "orderItem");
      this.orderItem = orderItem;
    }

    @Override
    public OrderItem getOrderItem() {
      return orderItem;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof EditStartTime)) {
        return false;
      }
      EditStartTime other = (EditStartTime) o;
      if (!Intrinsics.areEqual(orderItem, other.orderItem)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return orderItem.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("EditStartTime(orderItem=").append(orderItem).append(')').toString();
    }
  }
}
