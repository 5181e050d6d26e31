package app.order3;

import app.survey.source.IntegerRange;

/**
 * Exposes time.r as the minimum and time.q as the maximum, widened from byte to Integer.
 */
public final class TimeValueProvider implements IntegerRange {
    public final xv.k_2 time;

    public TimeValueProvider(xv.k_2 time) {
        this.time = time;
    }

    @Override
    public final Integer getMinValue() {
        byte leftTime = this.time.r;
        Integer valueOf = (int) leftTime;
        return valueOf;
    }

    @Override
    public final Integer getMaxValue() {
        byte rightTime = this.time.q;
        Integer valueOf = (int) rightTime;
        return valueOf;
    }
}
