package app.notifications2;

import android.view.View;

import adapters.ViewBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A click on a notification choice row selects that choice (taken out of the shared
 * ClickDispatcher, where it was kind 0).
 */
public final class OptInClickListener
  implements View.OnClickListener
{
  public final Object data;
  
  public final Object holder;
  
  public final Object listener;
  
  public OptInClickListener(NotificationSettingsSubItem item, NotificationSettingsSubItem.NotificationSettingsViewHolder viewHolder, ViewBinder binder)
  {
    this.data = item;
    this.holder = viewHolder;
    this.listener = binder;
  }
  
  @Override
  public final void onClick(View view)
  {
      NotificationSettingsSubItem item = (NotificationSettingsSubItem)this.data;
      NotificationSettingsSubItem.NotificationSettingsViewHolder viewHolder = (NotificationSettingsSubItem.NotificationSettingsViewHolder)this.holder;
      ViewBinder binder = (ViewBinder)this.listener;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      // Only an unchecked entry reacts to a click; it becomes the selected one.
      if (!item.action.isOptedIn())
      {
        NotificationOptIn action = item.action;
        // Because of the guard above, this always sets the flag to true.
        action.setOptedIn(!action.isOptedIn());
        // The check mark is redrawn from the new flag before the binder is told, so the row
        // already shows the change.
        viewHolder.updateCheckMark(item);
        if (binder != null) {
          // Unlike the other kinds, no views are passed here.
          binder.bindViews(item);
        }
      }
  }
}
