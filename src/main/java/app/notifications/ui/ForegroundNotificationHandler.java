package app.notifications.ui;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppExtensions;
import app.order.OrderRepository;
import app.util2.ContextHolder;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

/**
 * Looks at each push before the messaging service shows it: refreshes the order it names and
 * hands chat messages to an open chat screen (R8 had merged it into app.core3.ConfigManager as its
 * kind 18; the members stand here as they stood there). holder is the ContextHolder, value the
 * OrderRepository.
 */
public class ForegroundNotificationHandler {

	public Object holder;
	public Object value;

	public ForegroundNotificationHandler(ContextHolder broadcastManager, OrderRepository orderRepository) {
		this.holder = broadcastManager;
		this.value = orderRepository;
	}

	/**
	 * Messages without order_id are ignored.
	 */
	public void handleOrderMessage(RemoteMessage dto) {
		String orderId = dto.getData().get("order_id");

		if (orderId != null) {
			((OrderRepository) value).fetchOrdersInBackground(orderId, false);
		}
	}

	public boolean handleChatMessage(RemoteMessage chatMessageDto) {
		// Only "new_chat_message" is broadcast; other types return false. The action carries the
		// order id so receivers listen per order. A missing id yields the literal suffix "null".
		return Objects.equals(chatMessageDto.getData().get("type"), "new_chat_message") ? LocalBroadcastManager.getInstance(((ContextHolder) this.holder).context).sendBroadcast((new Intent("INCOMING_CHAT_FOR_ORDER_" + chatMessageDto.getData().get("order_id"))).putExtras(AppExtensions.toBundle(chatMessageDto.getData()))) : false;
	}
}
