/*
 * Maps an order's status to a progress bar color: red for unconfirmed, on-hold or paused orders,
 * blue for confirmed or delivering, gray for cancelled or processed requests, and green for
 * completed.
 */
package app.orders.ui;

import app.order.api.OrderStatus;
import app.orders.request.Order;
import com.eltara.customer.app.ui.layouts.ProgressColor;
import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusColors {
	public final static ProgressColor statusColor(Order order)
	{
		Intrinsics.checkNotNullParameter(order, "<this>");

		OrderStatus status = order.status;

		// Yellow is used for any status the switch does not list. A null status throws from the
		// switch.
		ProgressColor progressColor = ProgressColor.YELLOW;

		switch(status)
		{
			case UNCONFIRMED:
			case ON_HOLD:
			case PAUSED:
				progressColor = ProgressColor.RED;
				break;
			case DELIVERING:
			case CONFIRMED:
				progressColor = ProgressColor.BLUE;
				break;
			case CANCELLED:
			case REQUEST_PROCESSED:
				progressColor = ProgressColor.GRAY;
				break;
			case COMPLETED:
				progressColor = ProgressColor.GREEN;
				break;
			default:
				break;
		}

		return progressColor;
	}
}
