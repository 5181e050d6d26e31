package app.additives;

import android.view.View;

import adapters.ViewBinder;
import app.orders.request.ProductListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click on the remove button of a selected additive's chip (kind 4 of the merged
 * app.notifications2.ClickDispatcher, moved out as it was).
 */
public final class AdditiveChipClickListener implements View.OnClickListener {
  public final Object data;

  public final Object holder;

  public final Object listener;

  public AdditiveChipClickListener(ViewBinder binder, ProductListItem additive, View chip)
  {
    this.listener = binder;
    this.data = additive;
    this.holder = chip;
  }

  @Override
  public final void onClick(View view)
  {
    {
      ViewBinder binder = (ViewBinder)this.listener;
      ProductListItem additive = (ProductListItem)this.data;
      View chip = (View)this.holder;
      int noId = SelectedAdditivesViewHolder.NO_ID;
      Intrinsics.checkNotNullParameter(additive, "$additive");
      if (binder != null) {
        // Passes the chip view itself rather than a holder's itemView.
        binder.bindViews(additive, new View[] { chip });
      }
      return;
    }
  }
}
