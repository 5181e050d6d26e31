package app.orderdetails;

import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.customer.R;

import adapters.ViewBinder;
import app.scheduling.MarkerClickListener;
import app.ui.binding.ViewHolderOrderDetailMapBinding;
import s6.q0_2;

/**
 * Callback given to awaitWhenStarted only on a rebind. It holds the binding, owner, listener
 * source and item captured at that bind.
 */
public final class MapPaddingAction extends ou.j_2 implements nu.l_2 {
   public final ViewHolderOrderDetailMapBinding $binding;
   public final LifecycleOwner $lifecycleOwner;
   public final ViewBinder<OrderDetailsItem> $markers;
   public final OrderDetailsMapItem $item;

   @Override
   public Object p(Object receiver) {
      d5.b_2 $this$awaitWhenStarted = (d5.b_2) receiver;
      xo.c_2.e($this$awaitWhenStarted, "$this$awaitWhenStarted");
      // paddingSmall is read in pixels. The same value goes to the first and third arguments, and
      // zero to the other two.
      int padding = this.$binding.root.getResources().getDimensionPixelSize(R.dimen.paddingSmall);
      $this$awaitWhenStarted.k(padding, 0, padding, 0);
      $this$awaitWhenStarted.e().o(false);
      $this$awaitWhenStarted.g(false);
      $this$awaitWhenStarted.j(new MarkerClickListener(this.$markers, this.$item));
      q0_2.d(this.$lifecycleOwner).k(new OrderMapCameraLambda(this.$item, $this$awaitWhenStarted, null));
      return cu.n_2.a;
   }

   public MapPaddingAction(ViewHolderOrderDetailMapBinding binding, LifecycleOwner lifecycleOwner, ViewBinder<OrderDetailsItem> markers, OrderDetailsMapItem item) {
      super(1);
      this.$binding = binding;
      this.$lifecycleOwner = lifecycleOwner;
      this.$markers = markers;
      this.$item = item;
   }
}
