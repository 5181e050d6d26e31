package tr;

import ou.Lambda;
import ou.ObjectRef;

import nu.Function1;

import kotlin.jvm.internal.Intrinsics;

import xv.LocalDate;
import xv.Period;

/**
 * Like PeriodStepper, but it checks its argument for null and then still advances the shared
 * cursor, not the argument. The sequence ends when the new date fails the T test against endDate
 * or is null.
 */
public final class DateStepper extends Lambda implements Function1 {
    public final Period step;

    public final LocalDate endDate;

    public final ObjectRef<LocalDate> cursor;

    @Override
    public final Object invoke(Object obj) {
        LocalDate current = (LocalDate) obj;
        Intrinsics.e(current, "it");
        LocalDate localDate = (LocalDate) this.cursor.element;
        this.cursor.element = localDate == null ? null : (LocalDate) this.step.c(localDate);
        LocalDate localDate2 = (LocalDate) this.cursor.element;
        return ((localDate2 == null ? false : !localDate2.T(this.endDate)) ? this.cursor.element : null);
    }


    public DateStepper(ObjectRef<LocalDate> cursor, Period step, LocalDate endDate) {
        super(1);
        this.cursor = cursor;
        this.step = step;
        this.endDate = endDate;
    }
}
