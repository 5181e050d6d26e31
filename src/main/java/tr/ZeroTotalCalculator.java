/*
 * Produces the text for a zero amount by passing BigDecimal.ZERO, the stored UnitOfMeasure and a
 * true flag to OrderFormatter.formatAmountWithUnit, each time it is invoked.
 */
package tr;

import app.display.OrderFormatter;

import java.math.BigDecimal;

import measure.UnitOfMeasure;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroTotalCalculator extends Lambda implements Function0 {
    public final OrderFormatter calculator;

    public final UnitOfMeasure formatter;

    @Override
    public Object invoke() {
        OrderFormatter calculator = this.calculator;
        BigDecimal ZERO = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(ZERO, "ZERO");
        return calculator.formatAmountWithUnit(ZERO, this.formatter, true);
    }

    public ZeroTotalCalculator(OrderFormatter calculator, UnitOfMeasure formatter) {
        super(0);
        this.calculator = calculator;
        this.formatter = formatter;
    }
}
