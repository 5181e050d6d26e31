/*
 * Turns one order item into the figures for a stacked progress bar. pendingAmount picks the bar's
 * total as the larger of the ordered amount and the ticketed, batched and poured quantities added
 * together. ratioOf turns each quantity into a share of that total. buildRow caps and combines
 * those shares and adds the status color from OrderStatusColors, an ordered-amount marker and the
 * formatted poured amount. formatAmount and formatZero render volumes through the shared
 * OrderFormatter.
 */
package app.orders.ui;

import app.activity.StringProvider;
import app.display.OrderFormatter;
import app.model3.PayloadVolume;
import app.order.api.OrderStatus;
import app.orders.OrderProgressBarInfo;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.review2.ValidationUtils;
import app.ssd.CollectionUtilsKt;
import kotlin.ranges.RangesKt;
import com.eltara.k.common.app.ExtensionKt;
import measure.UnitOfMeasure;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

public final class OrderItemMapper {
	public final OrderFormatter volumeUtils;
	public final StringProvider strings;

	public static final List<OrderStatus> ACTIVE_STATUSES = CollectionUtilsKt.listOfAll(
			OrderStatus.DELIVERING,
			OrderStatus.PAUSED,
			OrderStatus.COMPLETED
	);

	public OrderItemMapper(OrderFormatter volumeUtils, StringProvider strings) {
		Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
		Intrinsics.checkNotNullParameter(strings, "strings");
		this.volumeUtils = volumeUtils;
		this.strings = strings;
	}

	// Share of a positive value in the total; null when there is no total or the value is not positive
	public final Float ratioOf(BigDecimal value, BigDecimal total)
	{
		// A null total gives null even for a positive value. pendingAmount never returns zero, so
		// a total taken from it cannot make this divide by zero.
		Float ratio = null;

		if(total != null)
		{
			if(value == null || !(value.compareTo(BigDecimal.ZERO) > 0))
				value = null;

			if(value == null)
				return null;

			// Keeps seven significant digits, rounding half-even: a value of 2 over a total of 6
			// gives 0.3333333.
			BigDecimal quotient = value.divide(total, new MathContext(MathContext.DECIMAL32.getPrecision(), RoundingMode.HALF_EVEN));
			Intrinsics.checkNotNullExpressionValue(quotient, "this.divide(other, RoundingMode.HALF_EVEN)");
			ratio = quotient.floatValue();
		}

		return ratio;
	}

	public final BigDecimal pendingAmount(final OrderItem orderItem)
	{
		Intrinsics.checkNotNullParameter(orderItem, "orderItem");

		// Missing quantities count as zero, so an item with no progress yet still gets its ordered
		// amount as the total.
		BigDecimal ticketed = orderItem.ticketedQuantity;

		if(ticketed == null)
			ticketed = BigDecimal.ZERO;
		BigDecimal batched = orderItem.batchedQuantity;
		if(batched == null)
			batched = BigDecimal.ZERO;
		BigDecimal poured = orderItem.pouredQuantity;
		if(poured == null)
			poured = BigDecimal.ZERO;
		BigDecimal quantity = orderItem.settings.amount;
		if(quantity == null)
			quantity = BigDecimal.ZERO;

		Intrinsics.checkNotNullExpressionValue(ticketed, "ticketed");
		Intrinsics.checkNotNullExpressionValue(batched, "batched");
		BigDecimal ticketedAndBatched = ticketed.add(batched);

		Intrinsics.checkNotNullExpressionValue(ticketedAndBatched, "this.add(other)");
		Intrinsics.checkNotNullExpressionValue(poured, "poured");
		BigDecimal processed = ticketedAndBatched.add(poured);
		Intrinsics.checkNotNullExpressionValue(processed, "this.add(other)");

		// Takes the larger of the two. For example, ticketed 2, batched 3 and poured 1 against an
		// ordered 5 gives a total of 6, so the shares still add up to no more than 1 when progress
		// runs past the order.
		Comparable amount = RangesKt.coerceAtLeast(processed, quantity);

		// Only a positive amount can serve as the total
		return ((BigDecimal) amount).compareTo(BigDecimal.ZERO) > 0 ? (BigDecimal) amount : null;
	}

	public final String formatAmount(BigDecimal amount, UnitOfMeasure unit) {
		String value = null;

		if(amount != null)
		{
			// Zero and negative amounts give null rather than a formatted zero; formatZero is the
			// separate way to render zero.
			if(!(amount.compareTo(BigDecimal.ZERO) > 0))
				amount = null;

			if(amount != null)
				value = volumeUtils.formatVolume(new PayloadVolume(amount, unit), true);
		}
		return value;
	}

	public final String formatZero(UnitOfMeasure unit) {
		OrderFormatter orderFormatter = volumeUtils;
		BigDecimal zero = BigDecimal.ZERO;
		Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
		PayloadVolume payloadVolume = new PayloadVolume(zero, unit);
		return orderFormatter.formatVolume(payloadVolume, true);
	}

	public final OrderProgressBarInfo buildRow(Order order, final OrderItem orderItem)
	{

		final BigDecimal total = pendingAmount(orderItem);
		Float ticketedRatio = ratioOf(orderItem.ticketedQuantity, total);
		float ticketedPortion = ticketedRatio == null ? 0.0f : ticketedRatio.floatValue();
		Float batchedRatio = ratioOf(orderItem.batchedQuantity, total);
		float batchedPortion = batchedRatio == null ? 0.0f : batchedRatio.floatValue();
		Float pouredRatio = ratioOf(orderItem.pouredQuantity, total);
		float pouredPortion = pouredRatio == null ? 0.0f : pouredRatio.floatValue();

		// With the numbers above, the shares are 0.3333333, 0.5 and 0.1666667. Delivered is
		// 0.6666667 and the aggregate is 1.0, and each bar value is capped at 1.0.
		float deliveredPortion = batchedPortion + pouredPortion;
		float aggregatePortion = ticketedPortion + deliveredPortion;
		float cappedDelivered = ValidationUtils.minFloat(deliveredPortion, 1.0f);
		float cappedPoured = ValidationUtils.minFloat(pouredPortion, 1.0f);

		return new OrderProgressBarInfo(
				OrderStatusColors.statusColor(order),
				ValidationUtils.minFloat(aggregatePortion, 1.0f),
				cappedDelivered,
				cappedPoured,
				ExtensionKt.valueIfTrue(
						isNotOverPoured(order, orderItem),
						new Function0<Float>() {
							@Override
							public Float invoke() {
								Float ratio = null;
								if(total != null)
								{
									// Places the ordered amount within the total to two decimals:
									// ordered 5 over a total of 6 gives 0.83. The result is null
									// when either amount is missing.
									BigDecimal orderedQuantity = orderItem.settings.amount;
									if(orderedQuantity != null)
										ratio = orderedQuantity.divide(total, 2, RoundingMode.HALF_EVEN).floatValue();
								}
								return ratio;
							}
						}
				),
				1.0f,
				formatAmount(orderItem.pouredQuantity, orderItem.settings.unit),
				null,
				null,
				384
		);
	}

  /**
   * Returns false only for a COMPLETED or CANCELLED order whose ordered amount is known and no
   * greater than batched plus poured; the ticketed quantity is not counted. Example: a completed
   * order with 5 ordered, 3 batched and 2 poured gives false, while any other status gives true.
   */
  public static final boolean isNotOverPoured(Order order, OrderItem orderItem) {
    OrderStatus[] finishedStatuses = new OrderStatus[]{OrderStatus.COMPLETED, OrderStatus.CANCELLED};
    if (kotlin.collections.CollectionsKt.listOf(finishedStatuses).contains(order.status)) {
      BigDecimal quantity = orderItem.settings.amount;
      boolean fullyDelivered;
      if (quantity != null) {
        BigDecimal batchedQuantity = orderItem.batchedQuantity;
        if (batchedQuantity == null) {
          batchedQuantity = BigDecimal.ZERO;
        }

        BigDecimal pouredQuantity = orderItem.pouredQuantity;
        if (pouredQuantity == null) {
          pouredQuantity = BigDecimal.ZERO;
        }

        BigDecimal delivered = batchedQuantity.add(pouredQuantity);
        fullyDelivered = quantity.compareTo(delivered) <= 0;
      } else {
        fullyDelivered = false;
      }

      if (fullyDelivered) {
        return false;
      }
    }

    return true;
  }
}
