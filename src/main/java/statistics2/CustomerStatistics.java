/*
 * Value holder for customer statistics that pairs message and order figures; equality, hashing and
 * text use both parts, and either part may be null.
 */
package statistics2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerStatistics {
	private MessageStatistics messages;
	private OrderStatistics orders;

	public final MessageStatistics getMessages() {
		return this.messages;
	}

	public final OrderStatistics getOrders() {
		return this.orders;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CustomerStatistics)) {
			return false;
		}
		CustomerStatistics customerStatistics = (CustomerStatistics) other;
		// areEqual is null-safe, so two instances with both parts null are equal.
		if (!Intrinsics.areEqual(this.messages, customerStatistics.messages)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.orders, customerStatistics.orders)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		MessageStatistics messageStatistics = this.messages;
		int i = 0;
		// For example, a messages hash of 5 and an orders hash of 7 give 5*31+7 = 162, and a null
		// part counts as 0.
		int hashCode = (messageStatistics == null ? 0 : messageStatistics.hashCode()) * 31;
		OrderStatistics orderStatistics = this.orders;
		if (orderStatistics != null) {
			i = orderStatistics.hashCode();
		}
		return hashCode + i;
	}

	public String toString() {
		// The text label reads CustomerStatisticsApiObject rather than the class name.
		return new StringBuilder("CustomerStatisticsApiObject(messages=").append(this.messages).append(", orders=")
				.append(this.orders).append(')').toString();
	}
}
