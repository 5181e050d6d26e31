package app.company.items;

import android.view.View;

import adapters.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of a site row in the company list (R8 had merged it into
 * app.notifications2.ClickDispatcher as its kind 11; the members stand here as they stood there).
 */
public final class SelectableItemClickListener
  implements View.OnClickListener
{
  public final Object data;
  
  public final Object holder;
  
  public final Object listener;
  
  public SelectableItemClickListener(ViewBinder binder, SelectableListItem item, SelectableListItem.Holder viewHolder)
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
      SelectableListItem item = (SelectableListItem)this.data;
      SelectableListItem.Holder viewHolder = (SelectableListItem.Holder)this.holder;
      int viewType = SelectableListItem.Holder.NO_VIEW_ID;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      // The binder may be null. The click is then dropped after the checks above.
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
  }
}
