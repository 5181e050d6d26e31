package app.orders.progress;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.display.QuantityFormatter;
import app.orders.request.OrderItem;
import measure.UnitOfMeasure;

/**
 * Shares of the ordered quantity for the progress explanation bars (ticketed, batched,
 * delivered), and their labels.
 */
public final class OrderQuantityCalculator {
    public final QuantityFormatter quantityFormatter;

    public OrderQuantityCalculator(QuantityFormatter quantityFormatter) {
        this.quantityFormatter = quantityFormatter;
    }

    /** The ordered amount of the item; null when the item has no settings. */
    public final BigDecimal totalQuantity(OrderItem orderItem) {
        return orderItem.settings == null ? null : orderItem.settings.amount;
    }

    /**
     * part / total between 0 and 1; null when there is nothing of it yet or no total to compare
     * with, so the bar gives way to the "0 m³" text.
     */
    public final Float fraction(BigDecimal part, BigDecimal total) {
        if (part == null || total == null || part.signum() <= 0 || total.signum() <= 0) {
            return null;
        }
        float value = part.divide(total, 4, RoundingMode.HALF_UP).floatValue();
        return Math.min(value, 1.0f);
    }

    public final String quantityLabel(BigDecimal quantity, UnitOfMeasure unit) {
        String amount = quantity == null ? "0" : quantity.stripTrailingZeros().toPlainString();
        return amount + " " + quantityFormatter.getVolumeUnitLabel(unit);
    }

    public final String zeroQuantityText(UnitOfMeasure unit) {
        return quantityLabel(BigDecimal.ZERO, unit);
    }
}
