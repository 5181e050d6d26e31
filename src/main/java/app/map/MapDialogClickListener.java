/*
 * Dialog button handler bound to an order map fragment. Index 0 dismisses the dialog and then
 * calls the presenter's onDestroyView; any other index calls the presenter's onStart first and
 * dismisses afterwards, so the two paths run their steps in opposite order.
 */
package app.map;

import android.content.DialogInterface;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two dialog buttons. buttonIndex 0 (settings) opens the app settings
 * through the presenter's onDestroyView; every other value starts the map.
 */
public final class MapDialogClickListener implements DialogInterface.OnClickListener {
   public final int buttonIndex;
   public final OrderDetailsMapFragment fragment;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.buttonIndex) {
         case 0: {
            OrderDetailsMapFragment mapFragment = this.fragment;
            OrderDetailsMapFragment.Companion companion = OrderDetailsMapFragment.Companion;
            Intrinsics.checkNotNullParameter(mapFragment, "this$0");
            dialog.dismiss();
            // The dialog is already dismissed when the presenter reacts on this path.
            mapFragment.getPresenter().onDestroyView();
            break;
         }
         default: {
            OrderDetailsMapFragment mapFragment = this.fragment;
            OrderDetailsMapFragment.Companion companion = OrderDetailsMapFragment.Companion;
            Intrinsics.checkNotNullParameter(mapFragment, "this$0");
            mapFragment.getPresenter().onStart();
            dialog.dismiss();
         }
      }

   }

   /**
    * The argument order differs from the field order: fragment first, then the index that picks
    * the branch in onClick.
    */
   public MapDialogClickListener(OrderDetailsMapFragment fragment, int buttonIndex) {
      this.buttonIndex = buttonIndex;
      this.fragment = fragment;
   }
}
