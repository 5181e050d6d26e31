/*
 * Exposes a LocalTime through the IntegerRange interface, reporting its minute as the minimum
 * value and its hour as the maximum; for example, 14:05 gives 5 and 14.
 */
package app.order.summary;

import app.survey.source.IntegerRange;

import org.threeten.bp.LocalTime;

public final class TimeOfDayAdapter implements IntegerRange {
    public final LocalTime time;

    public TimeOfDayAdapter(LocalTime time) {
        this.time = time;
    }

    @Override
    public Integer getMinValue() {
        return this.time.getMinute();
    }

    @Override
    public Integer getMaxValue() {
        return this.time.getHour();
    }
}
