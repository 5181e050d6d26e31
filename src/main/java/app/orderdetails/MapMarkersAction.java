package app.orderdetails;

import android.content.Context;

import java.util.Iterator;

import app.map.MapMarker;
import app.ui.binding.ViewHolderOrderDetailMapBinding;

/**
 * Callback given to awaitWhenStarted on every bind. It adds one marker per entry in the item's
 * markers list.
 */
public final class MapMarkersAction extends ou.j_2 implements nu.l_2 {
   public final ViewHolderOrderDetailMapBinding $this_bindItem;
   public final OrderDetailsMapItem $item;

   @Override
   public Object p(Object receiver) {
      d5.b_2 $this$awaitWhenStarted = (d5.b_2) receiver;
      xo.c_2.e($this$awaitWhenStarted, "$this$awaitWhenStarted");
      $this$awaitWhenStarted.c();
      // The mapType value must be a non-null Number, or the cast or unboxing throws.
      $this$awaitWhenStarted.h(((Number) this.$item.orderDetailsModel.mapType.getValue()).intValue());
      Iterable markers = this.$item.data.markers;
      Iterator iterator = markers.iterator();

      // An empty markers list adds nothing. Each marker is converted using the root view's
      // context.
      while (iterator.hasNext()) {
         Object element = iterator.next();
         MapMarker marker = (MapMarker) element;
         Context context = this.$this_bindItem.root.getContext();
         xo.c_2.d(context, "root.context");
         $this$awaitWhenStarted.a(marker.toMarkerOptions(context));
      }

      return cu.n_2.a;
   }

   public MapMarkersAction(OrderDetailsMapItem item, ViewHolderOrderDetailMapBinding binding) {
      super(1);
      this.$item = item;
      this.$this_bindItem = binding;
   }
}
