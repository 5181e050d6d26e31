/*
 * Stateful step function over a date held in a shared ObjectRef. Each call advances that date by
 * dateStep and returns it while it is not after the end limit; otherwise it returns null. The
 * argument is only null-checked.
 */
package app.calendar.presenter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAmount;

public final class DateStepper extends Lambda implements Function1 {
    public final ObjectRef<LocalDate> $currentMonth;
    public final TemporalAmount $dateStep;
    public final ObjectRef<LocalDate> $endLimit;

    public DateStepper(ObjectRef<LocalDate> objectRef, TemporalAmount dateStep, ObjectRef<LocalDate> objectRef2) {
        super(1);
        this.$currentMonth = objectRef;
        this.$dateStep = dateStep;
        this.$endLimit = objectRef2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        LocalDate localDate = (LocalDate) obj;
        Intrinsics.checkNotNullParameter(localDate, "it");
        ObjectRef<LocalDate> objectRef = this.$currentMonth;
        LocalDate localDate2 = objectRef.element;
        TemporalAmount dateStep = this.$dateStep;
        LocalDate localDate3 = localDate2.plus(dateStep);
        Intrinsics.checkNotNullExpressionValue(localDate3, "nextDate.plus(dateStep)");
        // The shared date is advanced before the limit check, so it stays advanced even when null
        // is returned. With a one-month step and a limit two months ahead, calls return +1 month,
        // then +2 months, then null.
        objectRef.element = localDate3;
        return !objectRef.element.isAfter(this.$endLimit.element) ? this.$currentMonth.element : null;
    }
}
