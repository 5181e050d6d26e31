/*
 * Forwards a tap on a calendar day to the ViewBinder: onClick casts the stored binder, item and
 * view holder back, checks that item and holder are non-null, and passes the item with the
 * holder's itemView to bindViews.
 */
package app.calendar.items;

import android.view.View;

import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a calendar day (kind 2 of the merged app.notifications2.ClickDispatcher, moved out as
 * it was).
 */
public final class DayClickListener implements View.OnClickListener {
  public final Object data;

  public final Object holder;

  public final Object listener;

  public DayClickListener(ViewBinder binder, DayNumberItem item, DayNumberItem.DayNumberViewHolder viewHolder)
  {
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }

  @Override
  public final void onClick(View view)
  {
    {
      ViewBinder binder = (ViewBinder)this.listener;
      DayNumberItem item = (DayNumberItem)this.data;
      DayNumberItem.DayNumberViewHolder viewHolder = (DayNumberItem.DayNumberViewHolder)this.holder;
      int viewType = DayNumberItem.DayNumberViewHolder.viewType;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      // A null binder is allowed: the tap is then ignored, but only after the null checks have
      // run.
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
  }
}
