/*
 * Exposes a LocalTime through IntegerRange, reporting its minute as the minimum and its hour as
 * the maximum.
 */
package app.order3;

import app.survey.source.IntegerRange;

public final class TimeValueProvider implements IntegerRange {
    public final org.threeten.bp.LocalTime time;

    public TimeValueProvider(org.threeten.bp.LocalTime time) {
        this.time = time;
    }

    /**
     * For 14:30 this returns 30, and getMaxValue returns 14.
     */
    @Override
    public final Integer getMinValue() {
        int leftTime = this.time.getMinute();
        Integer valueOf = (int) leftTime;
        return valueOf;
    }

    @Override
    public final Integer getMaxValue() {
        int rightTime = this.time.getHour();
        Integer valueOf = (int) rightTime;
        return valueOf;
    }
}
