package app.notifications2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import adapters.Entry;
import adapters.ViewBinder;

import app.additives.SelectedAdditivesViewHolder;
import app.calendar.items.DayNumberItem;
import app.company.items.SelectableListItem;
import app.contact.edit.ContactEditStore;
import app.order.summary2.AdditionalInfoItem;
import app.order.summary2.LogisticsItem;
import app.order.summary2.LogisticsItem2;
import app.order.summary2.MapItem;
import app.order.summary2.SpacerItem;
import app.orders.request.ProductListItem;
import app.search.SearchItemViewHolder;
import app.ui.binding.InputFieldBinding;
import contact.form.EditContactInputListItem;
import payment.PaymentOptionItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by many list rows. The kind value set by each constructor chooses the
 * onClick branch and the types the three Object fields are cast back to.
 */
public final class ClickDispatcher
  implements View.OnClickListener
{
  /**
   * Meaning depends on kind. It is usually the item, but for kind 1 it is the store and for kind 3
   * the search view holder.
   */
  public final Object data;
  
  public final Object holder;
  
  /**
   * Fixed per constructor. 0 to 11 are used, and 11 is handled by the default branch.
   */
  public final int kind;
  
  public final Object listener;
  
  /**
   * Kind 1 keeps the store in data, the item in holder and the input binding in listener. The
   * cases cast them back in that arrangement.
   */
  public ClickDispatcher(ContactEditStore contactEditStore, EditContactInputListItem item, InputFieldBinding binding)
  {
    this.kind = 1;
    this.data = contactEditStore;
    this.holder = item;
    this.listener = binding;
  }
  
  public ClickDispatcher(NotificationSettingsSubItem item, NotificationSettingsSubItem.NotificationSettingsViewHolder viewHolder, ViewBinder binder)
  {
    this.kind = 0;
    this.data = item;
    this.holder = viewHolder;
    this.listener = binder;
  }
  
  public ClickDispatcher(ViewBinder binder, DayNumberItem item, DayNumberItem.DayNumberViewHolder viewHolder)
  {
    this.kind = 2;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, ProductListItem additive, View chip)
  {
    this.kind = 4;
    this.listener = binder;
    this.data = additive;
    this.holder = chip;
  }
  
  /**
   * Kind 3 has its roles swapped: data holds the view holder and holder holds the item.
   */
  public ClickDispatcher(SearchItemViewHolder searchViewHolder, ViewBinder binder, Entry item)
  {
    this.kind = 3;
    this.data = searchViewHolder;
    this.listener = binder;
    this.holder = item;
  }
  
  public ClickDispatcher(ViewBinder binder, AdditionalInfoItem item, AdditionalInfoItem.AdditionalInfoHolder viewHolder)
  {
    this.kind = 6;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, LogisticsItem item, LogisticsItem.LogisticsHolder viewHolder)
  {
    this.kind = 7;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, LogisticsItem2 item, LogisticsItem2.LogisticsViewHolder viewHolder)
  {
    this.kind = 8;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, MapItem item, MapItem.MapViewHolder viewHolder)
  {
    this.kind = 9;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, PaymentOptionItem item, PaymentOptionItem.PaymentOptionViewHolder viewHolder)
  {
    this.kind = 10;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, SelectableListItem item, SelectableListItem.Holder viewHolder)
  {
    this.kind = 11;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  public ClickDispatcher(ViewBinder binder, SpacerItem item, SpacerItem.SpacerHolder viewHolder)
  {
    this.kind = 5;
    this.listener = binder;
    this.data = item;
    this.holder = viewHolder;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.kind)
    {
    // Reached only by kind 11, the SelectableListItem constructor. An unknown kind would fail on
    // the casts here.
    default: 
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
    case 10: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      PaymentOptionItem item = (PaymentOptionItem)this.data;
      PaymentOptionItem.PaymentOptionViewHolder viewHolder = (PaymentOptionItem.PaymentOptionViewHolder)this.holder;
      int viewType = PaymentOptionItem.PaymentOptionViewHolder.VIEW_TYPE;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        // Passes the whole row view, so the binder receives the row rather than a child view.
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 9: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      MapItem item = (MapItem)this.data;
      MapItem.MapViewHolder viewHolder = (MapItem.MapViewHolder)this.holder;
      int viewType = MapItem.MapViewHolder.ZERO;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 8: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      LogisticsItem2 item = (LogisticsItem2)this.data;
      LogisticsItem2.LogisticsViewHolder viewHolder = (LogisticsItem2.LogisticsViewHolder)this.holder;
      int viewType = LogisticsItem2.LogisticsViewHolder.ZERO;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 7: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      LogisticsItem item = (LogisticsItem)this.data;
      LogisticsItem.LogisticsHolder viewHolder = (LogisticsItem.LogisticsHolder)this.holder;
      int viewType = LogisticsItem.LogisticsHolder.VIEW_TYPE;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 6: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      AdditionalInfoItem item = (AdditionalInfoItem)this.data;
      AdditionalInfoItem.AdditionalInfoHolder viewHolder = (AdditionalInfoItem.AdditionalInfoHolder)this.holder;
      int viewType = AdditionalInfoItem.AdditionalInfoHolder.VIEW_TYPE;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 5: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      SpacerItem item = (SpacerItem)this.data;
      SpacerItem.SpacerHolder viewHolder = (SpacerItem.SpacerHolder)this.holder;
      int viewType = SpacerItem.SpacerHolder.VIEW_TYPE;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 4: 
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
    case 3: 
    {
      SearchItemViewHolder searchViewHolder = (SearchItemViewHolder)this.data;
      ViewBinder binder = (ViewBinder)this.listener;
      Entry item = (Entry)this.holder;
      int viewType = SearchItemViewHolder.DEFAULT_VIEW_TYPE;
      Intrinsics.checkNotNullParameter(searchViewHolder, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      // The binder is passed on without a null check here. Null handling is left to
      // notifyItemClick.
      searchViewHolder.notifyItemClick(binder, item);
      return;
    }
    case 2: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      DayNumberItem item = (DayNumberItem)this.data;
      DayNumberItem.DayNumberViewHolder viewHolder = (DayNumberItem.DayNumberViewHolder)this.holder;
      int viewType = DayNumberItem.DayNumberViewHolder.viewType;
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      if (binder != null) {
        binder.bindViews(item, new View[] { viewHolder.itemView });
      }
      return;
    }
    case 1: 
    {
      ContactEditStore model = (ContactEditStore)this.data;
      EditContactInputListItem item = (EditContactInputListItem)this.holder;
      InputFieldBinding binding = (InputFieldBinding)this.listener;
      Intrinsics.checkNotNullParameter(model, "$model");
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(binding, "$this_onBind");
      EditContactInputListItem.Companion companion = EditContactInputListItem.Companion;
      InputMethodManager inputMethodManager = null;
      // The updated contact is stored first, so the store changes even when the field already has
      // focus and no keyboard work follows.
      model.setContact(EditContactInputListItem.Companion.updateContact$default(companion, item, "", null, 2));
      // The keyboard is only requested when the field is not already focused.
      if (!binding.inputField.hasFocus())
      {
        View inputField = binding.inputField;
        Object systemService;
        Context context;
        // Each lookup may come back empty. Without an InputMethodManager, focus is not requested
        // either.
        if (inputField != null && (context = inputField.getContext()) != null) {
          systemService = context.getSystemService("input_method");
        } else {
          systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
          inputMethodManager = (InputMethodManager)systemService;
        }
        if (inputMethodManager != null)
        {
          if (!inputField.hasFocus()) {
            inputField.requestFocus();
          }
          // 1 is InputMethodManager.SHOW_IMPLICIT. This is a soft request, not a forced one.
          inputMethodManager.showSoftInput(inputField, 1);
        }
      }
      return;
    }
    case 0: 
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
      return;
    }
    }
  }
}
