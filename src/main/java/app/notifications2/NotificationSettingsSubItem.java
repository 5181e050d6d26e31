/*
 * Models one toggleable line of the notification settings list and binds it to its row view. The
 * item carries an opt-in action, whether the line can be used, a title string resource and whether
 * it is the last line of its group. The nested view holder reads these fields on every bind to set
 * the check mark, colours, title, click handling and divider anchor. Both bindItem and updateItem
 * route through bindSubItem, so a recycled row is fully reset each time.
 */
package app.notifications2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.Entry;
import adapters.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsSubItem
  implements NotificationSettingsRow
{
  /**
   * Opt-in the row toggles; its isOptedIn result decides whether the check mark shows, and its
   * class is what isSameContent compares.
   */
  public final NotificationOptIn action;
  
  public final boolean isEnabled;
  
  public final int textResId;
  
  /**
   * Not final, yet part of equals and hashCode, so changing it alters the item's equality and
   * hash.
   */
  public boolean isLast;
  
  public NotificationSettingsSubItem(NotificationOptIn action, boolean isEnabled, int textResId, boolean isLast)
  {
    Intrinsics.checkNotNullParameter(action, "action");
    this.action = action;
    this.isEnabled = isEnabled;
    this.textResId = textResId;
    this.isLast = isLast;
  }
  
  @Override
  public NotificationOptIn getOptIn()
  {
    return action;
  }
  
  @Override
  public boolean isSameContent(Entry other)
  {
    Intrinsics.checkNotNullParameter(other, "other");
    // Two rows count as the same content when both are sub items whose actions have the same
    // class; the enabled flag, title and isLast are ignored here.
    return other instanceof NotificationSettingsSubItem && Intrinsics.areEqual(((NotificationSettingsSubItem)other).action.getClass(), action.getClass());
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NotificationSettingsSubItem)) {
      return false;
    }
    NotificationSettingsSubItem other = (NotificationSettingsSubItem)o;
    if (!Intrinsics.areEqual(action, other.action)) {
      return false;
    }
    if (isEnabled != other.isEnabled) {
      return false;
    }
    if (textResId != other.textResId) {
      return false;
    }
    return isLast == other.isLast;
  }
  
  @Override
  public int hashCode()
  {
    // Combines the four fields that equals compares, multiplying by 31 at each step and counting
    // booleans as 1 or 0. For an action hash of 2, enabled, text id 5 and not last, the result is
    // ((2*31+1)*31+5)*31+0 = 60698.
    int result = action.hashCode() * 31;
    int enabled = this.isEnabled ? 1 : 0;
    int partial = ((result + (enabled != 0 ? 1 : enabled)) * 31 + textResId) * 31;
    int last = this.isLast ? 1 : 0;
    return partial + (last == 0 ? last : 1);
  }
  
  @Override
  public String toString()
  {
    return new StringBuilder("NotificationSettingsSubItem(action=").append(action)
        .append(", isEnabled=").append(isEnabled).append(", textResId=").append(textResId).append(", isLast=").append(isLast).append(')').toString();
  }
  
  public static final class NotificationSettingsViewHolder
    extends ListViewHolder
  {
    public NotificationSettingsViewHolder(View view)
    {
      super(view);
    }
    
    public final void updateCheckMark(NotificationSettingsSubItem item)
    {
      ImageView checkMarkView = (ImageView)this.itemView.findViewById(R.id.checkMark);
      if (checkMarkView != null) {
        // INVISIBLE rather than GONE keeps the check mark in the layout while hiding it.
        checkMarkView.setVisibility(item.action.isOptedIn() ? View.VISIBLE : View.INVISIBLE);
      }
    }
    
    @Override
    public void bindItem(Entry item, ViewBinder binder)
    {
      // Throws ClassCastException if the list hands this holder a different entry type; the null
      // check only runs after the cast.
      NotificationSettingsSubItem subItem = (NotificationSettingsSubItem)item;
      Intrinsics.checkNotNullParameter(subItem, "item");
      bindSubItem(subItem, binder);
    }
    
    public void bindSubItem(NotificationSettingsSubItem item, ViewBinder<NotificationSettingsSubItem> binder)
    {
      Intrinsics.checkNotNullParameter(item, "item");
      updateCheckMark(item);
      TextView titleView = (TextView)this.itemView.findViewById(R.id.title);
      if (titleView != null) {
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this.itemView.getContext(), item.isEnabled ? R.color.fontPrimaryDark : R.color.disabledText));
      }
      ImageView checkMarkView = (ImageView)this.itemView.findViewById(R.id.checkMark);
      if (checkMarkView != null)
      {
        Context context = this.itemView.getContext();
        int tintColor;
        if (item.isEnabled) {
          tintColor = R.color.checkMarkLine;
        } else {
          tintColor = R.color.app_lightGrey;
        }
        checkMarkView.setImageTintList(androidx.core.content.res.ResourcesCompat.getColorStateList(context.getResources(), tintColor, context.getTheme()));
      }
      TextView textView = (TextView)this.itemView.findViewById(R.id.title);
      if (textView != null) {
        textView.setText(item.textResId);
      }
      if (item.isEnabled) {
        this.itemView.setOnClickListener(new OptInClickListener(item, this, binder));
      } else {
        this.itemView.setOnClickListener(null);
      }
      // The divider starts at the parent edge for the last item, otherwise it is aligned with the title.
      androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
      // The cast requires the row's root view to be a ConstraintLayout; cloning its current
      // constraints means only the divider's start link changes.
      constraintSet.clone((ConstraintLayout)this.itemView);
      int anchorId;
      if (item.isLast) {
        anchorId = 0;
      } else {
        anchorId = R.id.title;
      }
      // 6 is ConstraintSet.START and an anchor of 0 is ConstraintSet.PARENT_ID, so the divider's
      // start edge is bound either to the parent or to the title's start.
      constraintSet.connect(R.id.divider, 6, anchorId, 6);
      constraintSet.applyTo((ConstraintLayout)this.itemView);
    }
    
    @Override
    public void updateItem(Entry item, ViewBinder binder)
    {
      // Updates by running the full bind again, so every view property is reset from the new item.
      bindSubItem((NotificationSettingsSubItem)item, binder);
    }
  }
}
