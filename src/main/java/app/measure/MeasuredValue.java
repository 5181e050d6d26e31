/*
 * Pairs a decimal amount with the unit of measure it is expressed in.
 */
package app.measure;

import java.math.BigDecimal;

import measure.UnitOfMeasure;

public interface MeasuredValue {
    UnitOfMeasure getUnit();

    BigDecimal getValue();
}
