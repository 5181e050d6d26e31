/*
 * Function that maps a date to the start of its bucket by delegating to the given PeriodStrategy's
 * toPeriodStart, after checking that the date is not null.
 */
package tr;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class PeriodStartMapper extends Lambda implements Function1 {
    public final PeriodStrategy period;

    @Override
    public Object invoke(Object date) {
        LocalDate localDate = (LocalDate) date;
        Intrinsics.checkNotNullParameter(localDate, "it");
        return this.period.toPeriodStart(localDate);
    }

    public PeriodStartMapper(PeriodStrategy period) {
        super(1);
        this.period = period;
    }
}
