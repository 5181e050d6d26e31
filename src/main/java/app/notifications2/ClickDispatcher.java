/*
 * One click listener serves six order-summary and payment rows. Each constructor records the
 * binder, the item and its view holder, plus a kind tag from 5 to 10. onClick switches on that tag
 * to cast the three stored objects back to their concrete types. Every branch then checks that the
 * item and the holder are non-null and, when a binder was supplied, passes the item and the
 * holder's root view to bindViews. The tag set by a constructor must stay paired with its matching
 * case, because the casts in onClick depend on it.
 */
package app.notifications2;

import android.view.View;

import adapters.ViewBinder;

import app.order.summary2.AdditionalInfoItem;
import app.order.summary2.LogisticsItem;
import app.order.summary2.CreateOrderLogisticsItem;
import app.order.summary2.MapItem;
import app.order.summary2.SpacerItem;
import payment.PaymentOptionItem;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher
  implements View.OnClickListener
{
  /**
   * Item the row displays, declared as Object so one field can hold any of the six item types;
   * kind tells onClick which cast applies.
   */
  public final Object data;
  
  /**
   * View holder of the row; its itemView is the only view handed to the binder on click.
   */
  public final Object holder;
  
  /**
   * Tag chosen by the constructor: 5 spacer, 6 additional info, 7 logistics, 8 create-order
   * logistics, 9 map, 10 payment option. No constructor sets any other value, so every instance
   * matches one case of the switch.
   */
  public final int kind;
  
  /**
   * Binder that receives the click; it may be null, and then a click does nothing beyond the null
   * checks.
   */
  public final Object listener;
  
  /**
   * Each constructor only fills the four fields and checks none of its arguments, so a null item
   * or holder surfaces as an exception at click time rather than here.
   */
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
  
  public ClickDispatcher(ViewBinder binder, CreateOrderLogisticsItem item, CreateOrderLogisticsItem.LogisticsViewHolder viewHolder)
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
    // A kind of 10, for example, selects the payment branch, which casts data to PaymentOptionItem
    // and holder to PaymentOptionViewHolder; a tag paired with the wrong objects would throw
    // ClassCastException here rather than at construction.
    switch (this.kind)
    {
    case 10: 
    {
      ViewBinder binder = (ViewBinder)this.listener;
      PaymentOptionItem item = (PaymentOptionItem)this.data;
      PaymentOptionItem.PaymentOptionViewHolder viewHolder = (PaymentOptionItem.PaymentOptionViewHolder)this.holder;
      int viewType = PaymentOptionItem.PaymentOptionViewHolder.VIEW_TYPE;
      // Throws if the stored item or holder is null, before the binder is consulted.
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      // The binder is optional; without it the click has no effect.
      if (binder != null) {
        // The binder receives the item and a one-element array holding only the row's root view.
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
      CreateOrderLogisticsItem item = (CreateOrderLogisticsItem)this.data;
      CreateOrderLogisticsItem.LogisticsViewHolder viewHolder = (CreateOrderLogisticsItem.LogisticsViewHolder)this.holder;
      int viewType = CreateOrderLogisticsItem.LogisticsViewHolder.ZERO;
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
    // Spacer rows follow the same pattern as the others: the click is forwarded only when a binder
    // exists.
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
    }
  }
}
