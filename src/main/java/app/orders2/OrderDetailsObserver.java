package app.orders2;

import androidx.lifecycle.Observer;

/**
 * Observes the order details data; every change notifies the owner.
 */
public final class OrderDetailsObserver implements Observer {
   /** Which observed source this observer is attached to. */
   public final int kind;
   public final OrderDetailsViewModel owner;

   public OrderDetailsObserver(OrderDetailsViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      // Every kind, including unknown values, calls onAssetsStateChanged, so one handler reacts to
      // all observed sources. kind only distinguishes the sources.
      switch(this.kind) {
      case 0:
         owner.onAssetsStateChanged();
         return;
      case 1:
         owner.onAssetsStateChanged();
         return;
      case 2:
         owner.onAssetsStateChanged();
         return;
      case 3:
         owner.onAssetsStateChanged();
         return;
      case 4:
         owner.onAssetsStateChanged();
         return;
      default:
         owner.onAssetsStateChanged();
      }
   }
}
