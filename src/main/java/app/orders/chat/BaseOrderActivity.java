/*
 * Base for order screens that report failed chat messages and track message selection in a shared
 * repository. Collaborators are injected into public fields, and the getters and inline checks
 * throw UninitializedPropertyAccessException if one is read before injection. onCreate ties the
 * repository's messagesById to an OrderMessagesByIdObserver. showMessageSendFailure looks the
 * order up, shows exactly one snackbar, then records the failed message id.
 */
package app.orders.chat;

import android.content.Intent;
import android.os.Bundle;

import app.activity.BaseActivity;
import app.activity.OrderMessagesByIdObserver;
import app.datetime.OrderNumberFormatter;
import app.order.OrderRepository;
import app.orders.request.Order;
import app.region.Region;
import app.user.UserRepository;

import kotlin.collections.SetsKt;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import customer.message.OrderMessageRepository;

import kotlin.jvm.functions.Function0;

import dagger.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import network.LiveDataResultKt;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseOrderActivity extends BaseActivity {
  public OrderMessageRepository orderMessageRepository;
  public Lazy<UserRepository> userRepository;
  public OrderNumberFormatter externalIdFormatter;
  public OrderRepository orderRepository;

  public final OrderMessageRepository getOrderMessageRepository() {
    OrderMessageRepository orderMessageRepository = this.orderMessageRepository;
    if (orderMessageRepository != null) {
      return orderMessageRepository;
    }
    Intrinsics.throwUninitializedPropertyAccessException("orderMessageRepository");
    // Never reached, since the call above always throws.
    throw null;
  }

  public final Lazy<UserRepository> getUserRepository() {
    Lazy<UserRepository> addressSource = this.userRepository;
    if (addressSource != null) {
      return addressSource;
    }
    Intrinsics.throwUninitializedPropertyAccessException("userRepository");
    throw null;
  }

  public void showMessageSendFailure(String orderId, final String messageId) {
    Unit unit = null;
    Intrinsics.checkNotNullParameter(messageId, "messageId");
    final String string = getString(com.eltara.k.customer.R.string.kMCapp_snackbar_messageCouldNotBeSent);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.kMCap…ar_messageCouldNotBeSent)");
    OrderRepository orderRepository = this.orderRepository;
    if (orderRepository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("orderRepository");
      throw null;
    }
    // Looks up the cached state for orderId. A missing state or an empty value skips to the plain
    // snackbar further down.
    ViewState<?> orderState = LiveDataResultKt.getResourceForKey((androidx.lifecycle.LiveData) orderRepository.getObservableOrders(), orderId);
    if (orderState != null) {
      Order order = (Order) orderState.getValue();
      if (order != null) {
        String orderReference = order.orderReference;
        if (orderReference != null) {
          Region userLocation = getUserRepository().get().getUserLocation();
          OrderNumberFormatter orderNumberFormatter = this.externalIdFormatter;
          if (orderNumberFormatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalIdFormatter");
            throw null;
          }
          // The order number is formatted for the user's current region and passed to the snackbar
          // together with the open-chat action.
          final String formatOrderNumber = orderNumberFormatter.formatOrderNumber(orderReference, userLocation);
          String id = order.id;
          // Throws if the cached order has no id.
          Intrinsics.checkNotNullParameter(id, "orderId");
          final Intent orderDetailsIntent = new Intent(this, OrderDetailsActivity.class);
          orderDetailsIntent.putExtra("EXTRA_ORDER_ID", id);
          orderDetailsIntent.putExtra("EXTRA_ORDER_ITEM_ID", (String) null);
          orderDetailsIntent.putExtra("OPEN_CHAT", true);
          // Snackbar action that opens the order details with the chat shown
          final class OpenChatAction extends Lambda implements Function0 {
            OpenChatAction() {
              super(0);
            }

            @Override
            public Object invoke() {
              BaseOrderActivity.this.startActivityWithTransition(orderDetailsIntent);
              return Unit.INSTANCE;
            }
          }
          showSnackbar(string, true, formatOrderNumber, new OpenChatAction());
          // unit marks that a snackbar was shown, so both fallbacks below are skipped.
          unit = Unit.INSTANCE;
        }
        // An order without an orderReference gets the plain snackbar here. unit is set right
        // after, so the outer check does not show a second one.
        if (unit == null) {
          showSnackbar(string, false, null, () -> Unit.INSTANCE);
        }
        unit = Unit.INSTANCE;
      }
    }
    if (unit == null) {
      // unit is still null only when no state or no order was found, so every path shows exactly
      // one snackbar.
      showSnackbar(string, false, null, () -> Unit.INSTANCE);
    }
    OrderMessageRepository orderMessageRepository = getOrderMessageRepository();
    // Runs on every path after the snackbar. Kotlin's plus builds a new set, which is assigned
    // back, and an id already present leaves the contents unchanged.
    orderMessageRepository.selectedIds = SetsKt.plus(orderMessageRepository.selectedIds, messageId);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // LiveData stops delivering to this observer once the activity is destroyed.
    getOrderMessageRepository().messagesById.observe(this, new OrderMessagesByIdObserver(this));
  }
}
