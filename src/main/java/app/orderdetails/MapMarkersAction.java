/*
 * Redraws the markers of an order details map once the map is ready. Invoked with the GoogleMap,
 * it wipes the map, applies the map type held by the item's view model, and adds one marker for
 * each entry in the item's marker list, building each marker's options with the binding root's
 * context.
 */
package app.orderdetails;

import android.content.Context;

import java.util.Iterator;

import app.map.MapMarker;
import app.ui.binding.ViewHolderOrderDetailMapBinding;

public final class MapMarkersAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ViewHolderOrderDetailMapBinding $this_bindItem;
   public final OrderDetailsMapItem $item;

   @Override
   public Object invoke(Object receiver) {
      com.google.android.gms.maps.GoogleMap $this$awaitWhenStarted = (com.google.android.gms.maps.GoogleMap) receiver;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$awaitWhenStarted, "$this$awaitWhenStarted");
      // Clearing first stops repeated binds from stacking duplicate markers on the same map.
      $this$awaitWhenStarted.clear();
      // The view model's map type value must be a non-null Number, or the unboxing throws.
      $this$awaitWhenStarted.setMapType(((Number) this.$item.orderDetailsModel.getMapType().getValue()).intValue());
      Iterable markers = this.$item.data.markers;
      Iterator iterator = markers.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         MapMarker marker = (MapMarker) element;
         Context context = this.$this_bindItem.getRoot().getContext();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "root.context");
         $this$awaitWhenStarted.addMarker(marker.toMarkerOptions(context));
      }

      return kotlin.Unit.INSTANCE;
   }

   public MapMarkersAction(OrderDetailsMapItem item, ViewHolderOrderDetailMapBinding binding) {
      super(1);
      this.$item = item;
      this.$this_bindItem = binding;
   }
}
