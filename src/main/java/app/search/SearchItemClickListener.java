/*
 * Handles a click on one search result row by passing the binder and the row's entry to the row's
 * view holder through notifyItemClick. The holder, binder and entry are kept as Object fields and
 * cast back to their types on each click.
 */
package app.search;

import android.view.View;

import adapters.Entry;
import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click on a search result row (kind 3 of the merged app.notifications2.ClickDispatcher, moved out
 * as it was).
 */
public final class SearchItemClickListener implements View.OnClickListener {
  public final Object data;

  public final Object holder;

  public final Object listener;

  public SearchItemClickListener(SearchItemViewHolder searchViewHolder, ViewBinder binder, Entry item)
  {
    this.data = searchViewHolder;
    this.listener = binder;
    this.holder = item;
  }

  @Override
  public final void onClick(View view)
  {
    {
      SearchItemViewHolder searchViewHolder = (SearchItemViewHolder)this.data;
      ViewBinder binder = (ViewBinder)this.listener;
      Entry item = (Entry)this.holder;
      int viewType = SearchItemViewHolder.DEFAULT_VIEW_TYPE;
      // A null holder or entry throws here before the click is passed on; the binder is not
      // checked and goes on as it is.
      Intrinsics.checkNotNullParameter(searchViewHolder, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      searchViewHolder.notifyItemClick(binder, item);
      return;
    }
  }
}
