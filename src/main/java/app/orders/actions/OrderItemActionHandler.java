/*
 * Responds to an order-details item according to its action type: a paperless-order dialog, the
 * additional-information screen, the payload details screen, a map fragment, an order refresh or a
 * progress explanation dialog. Every branch except the refresh casts view to
 * OrderDetailOrderItemFragment, so view must be that fragment at runtime. Most screens open only
 * while the fragment has a context or a suitable host activity; otherwise the action silently does
 * nothing.
 */
package app.orders.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.activity.BaseActivity;
import app.display.MixDisplayHelper;
import app.display.OrderFormatter;
import app.display.QuantityFormatter;
import app.model3.Payload;
import app.orderdetail.DismissClickListener;
import app.orderdetails.OrderDetailsAction;
import app.orderdetails.OrderDetailsItem;
import app.orders2.OrderDetailsViewModel;
import app.ticket.model.TicketIds;
import app.util2.AppLogger;
import app.util2.DialogFactory;

import analytics.AnalyticsTracker;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.additional.OrderDetailsAdditionalInformationActivity;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OrderItemActionHandler implements ItemActionListener {

  public final OrderDetailOrderItemView view;
  public final OrderFormatter navigator;
  public final MixDisplayHelper resultHandler;
  public final QuantityFormatter analytics;
  public final AnalyticsTracker resourceProvider;
  public final OrderDetailsViewModel orderRepository;
  /**
   * May be null; the NoAction branch then returns without opening the map.
   */
  public final String orderItemId;

  public OrderItemActionHandler(OrderDetailOrderItemView view,
      OrderFormatter navigator, MixDisplayHelper resultHandler,
      QuantityFormatter analytics,
      AnalyticsTracker resourceProvider, OrderDetailsViewModel orderRepository,
      String orderItemId) {
    // Only view is null-checked here; orderRepository is dereferenced later by the NoAction and
    // LoadingAction branches.
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    this.navigator = navigator;
    this.resultHandler = resultHandler;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.orderRepository = orderRepository;
    this.orderItemId = orderItemId;
  }

  @Override public void bindViews(OrderDetailsItem orderDetailsItem, View[] views) {

    Intrinsics.checkNotNullParameter(orderDetailsItem, "item");
    Intrinsics.checkNotNullParameter(views, "sharedTransitionViews");

    // The branches are tested in order and the first match wins; an action that matches none of
    // them does nothing.
    final OrderDetailsAction action = orderDetailsItem.getAction();

    // DefaultAction is matched by equality with its shared instance, not by type.
    if (Intrinsics.areEqual(action, OrderDetailsAction.DefaultAction.instance)) {
      OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) view;
      Context context = fragment.getContext();
      // Without a context the fragment is detached, so no dialog is shown.
      if (context != null) {
        View inflate =
            fragment.getLayoutInflater().inflate(R.layout.dialog_header_paperless, null, false);
        DialogFactory d = fragment.getAlertDialogBuilderWrapper().get();
        Intrinsics.checkNotNullExpressionValue(d, "alertDialogBuilderWrapper.get()");
        final AlertDialog.Builder builder = DialogFactory.create$default(d,
            context, 0, 2);
        builder.setMessage(R.string.common_dialogText_paperlessOrder);
        builder.setView(inflate);
        builder.setPositiveButton(R.string.common_dialog_button_ok, DismissClickListener.DISMISS_ORDER_ITEM);
        builder.show();
      }
    } else if (action instanceof OrderDetailsAction.OpenAdditionInformation) {
      String additionalInformation =
          ((OrderDetailsAction.OpenAdditionInformation) action).getAdditionalInformation();
      // An empty string is treated the same as null, so blank text never opens the screen.
      additionalInformation = additionalInformation == null || additionalInformation.length() == 0
          ? null
          : additionalInformation;
      if (additionalInformation != null) {
        OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) view;
        Intrinsics.checkNotNullParameter(additionalInformation, "additionalInformation");
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
          Intent intent = new Intent(activity, OrderDetailsAdditionalInformationActivity.class);
          intent.putExtra("KEY_TEXT", additionalInformation);
          // Only a BaseActivity host starts the screen; under any other activity the prepared
          // intent is dropped.
          if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityWithTransition(intent);
          }
        }
      }
    } else if (action instanceof OrderDetailsAction.OpenPayloadDetails) {

      OrderDetailsAction.OpenPayloadDetails openPayloadDetails =
          (OrderDetailsAction.OpenPayloadDetails) action;

      Payload payload = openPayloadDetails.getSelectedPayload();

      final String orderId = payload.orderId;
      // A payload without an order id cannot address its details screen, so the tap is ignored.
      if (orderId == null) {
        return;
      }

      // orderId_ takes the action's own item id when it is set and otherwise falls back to the
      // payload's.
      final String orderId_ = openPayloadDetails.getOrderItemId() != null
          ? openPayloadDetails.getOrderItemId()
          : payload.orderItemId;
      if (orderId_ == null) {
        return;
      }

      String id = payload.id;
      OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) view;
      // payload.id is not checked earlier, so a null id throws here rather than returning quietly.
      Intrinsics.checkNotNullParameter(id, "payloadId");
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(orderId_, "orderItemId");
      Activity activity = fragment.getActivity();
      if (activity != null) {
        TicketIds ticketIds = new TicketIds(id, orderId, orderId_);
        Intrinsics.checkNotNullParameter(activity, "appPackageContext");
        Intrinsics.checkNotNullParameter(ticketIds, "ticketIds");
        Intent intent = new Intent(activity,
            PayloadDetailsActivity.class);
        intent.putExtra("TICKET_IDS", ticketIds);
        AppLogger.debug("BUSINESS", "openPayloadDetail got intent");
        // Starting through the fragment sends the result back to the fragment's onActivityResult
        // with request code 768.
        fragment.startActivityForResult(intent, 768);
        // This must run right after the start call so that the slide animations apply to this
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_right_complete,
            R.anim.slide_out_left_half);
      }
    } else if (action instanceof OrderDetailsAction.NoAction) {

      String orderItemId = this.orderItemId;
      if (orderItemId == null) {
        return;
      }
      // The order id comes from the shared view model rather than from the item, and it must be
      // non-null or the next check throws.
      final String orderId = this.orderRepository.orderId;
      OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) view;
      Intrinsics.checkNotNullParameter(orderId, "orderId");
      Intrinsics.checkNotNullParameter(orderItemId, "orderItemId");
      OrderDetailsActivity orderDetailsActivity;
      FragmentActivity activity = fragment.getActivity();
      // Only an OrderDetailsActivity host can show the map fragment; any other host leaves the tap
      // without effect.
      orderDetailsActivity = activity instanceof OrderDetailsActivity ? (OrderDetailsActivity) activity
          : null;
      if (orderDetailsActivity != null) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(orderItemId, "orderItemId");
        OrderDetailsMapFragment orderDetailsMapFragment =
            OrderDetailsMapFragment.Companion.newInstance(orderId, orderItemId);
        orderDetailsActivity.showFragment(orderDetailsMapFragment);
      }
    } else if (action instanceof OrderDetailsAction.LoadingAction) {
      // Refreshing needs no view, so this branch performs no fragment cast.
      orderRepository.refreshOrder();
    } else if (action instanceof OrderDetailsAction.EmptyAction) {
      OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) view;
      OrderProgressExplanationDialogFragment progressExplanationDialog =
          new OrderProgressExplanationDialogFragment();
      // The child fragment manager ties the dialog to this fragment's lifecycle, and the qualified
      // class name serves as its tag.
      FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      progressExplanationDialog.show(childFragmentManager,
          Reflection.getOrCreateKotlinClass(OrderProgressExplanationDialogFragment.class)
              .getQualifiedName());
    }
  }
}
