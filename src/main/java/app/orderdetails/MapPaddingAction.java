/*
 * Sets up an order details map once it is available. It applies small horizontal padding, turns
 * off the map toolbar and the my-location layer, and routes marker taps to a MarkerClickListener
 * built from the marker binder and the item. It then starts the camera work in the lifecycle
 * owner's scope.
 */
package app.orderdetails;

import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.customer.R;

import adapters.ViewBinder;
import app.scheduling.MarkerClickListener;
import app.ui.binding.ViewHolderOrderDetailMapBinding;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MapPaddingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ViewHolderOrderDetailMapBinding $binding;
   public final LifecycleOwner $lifecycleOwner;
   public final ViewBinder<OrderDetailsItem> $markers;
   public final OrderDetailsMapItem $item;

   @Override
   public Object invoke(Object receiver) {
      com.google.android.gms.maps.GoogleMap $this$awaitWhenStarted = (com.google.android.gms.maps.GoogleMap) receiver;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$awaitWhenStarted, "$this$awaitWhenStarted");
      // The paddingSmall dimension, in pixels, is applied to the left and right only; top and
      // bottom stay 0.
      int padding = this.$binding.getRoot().getResources().getDimensionPixelSize(R.dimen.paddingSmall);
      $this$awaitWhenStarted.setPadding(padding, 0, padding, 0);
      $this$awaitWhenStarted.getUiSettings().setMapToolbarEnabled(false);
      $this$awaitWhenStarted.setMyLocationEnabled(false);
      $this$awaitWhenStarted.setOnMarkerClickListener(new MarkerClickListener(this.$markers, this.$item));
      // launchWhenStarted suspends the camera coroutine whenever the owner drops below STARTED, so
      // camera moves happen only while the owner is started.
      LifecycleOwnerKt.getLifecycleScope(this.$lifecycleOwner).launchWhenStarted(new OrderMapCameraLambda(this.$item, $this$awaitWhenStarted));
      return kotlin.Unit.INSTANCE;
   }

   public MapPaddingAction(ViewHolderOrderDetailMapBinding binding, LifecycleOwner lifecycleOwner, ViewBinder<OrderDetailsItem> markers, OrderDetailsMapItem item) {
      super(1);
      this.$binding = binding;
      this.$lifecycleOwner = lifecycleOwner;
      this.$markers = markers;
      this.$item = item;
   }
}
