/*
 * Steps a shared date cursor backward by one Period per call, as the next-value function of a
 * generated sequence; returning null ends the sequence.
 */
package tr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

public final class DateStepper extends Lambda implements Function1 {
    public final Period step;

    public final LocalDate endDate;

    public final ObjectRef<LocalDate> cursor;

    @Override
    public final Object invoke(Object obj) {
        LocalDate current = (LocalDate) obj;
        Intrinsics.checkNotNullParameter(current, "it");
        LocalDate localDate = (LocalDate) this.cursor.element;
        // The argument is only null-checked, so the cursor must be seeded with the sequence's
        // start. With a one-day step, the cursor on the 10th and endDate on the 9th, this returns
        // the 9th and then null, because endDate itself still counts.
        this.cursor.element = localDate == null ? null : (LocalDate) this.step.subtractFrom(localDate);
        LocalDate localDate2 = (LocalDate) this.cursor.element;
        return ((localDate2 == null ? false : !localDate2.isBefore(this.endDate)) ? this.cursor.element : null);
    }


    public DateStepper(ObjectRef<LocalDate> cursor, Period step, LocalDate endDate) {
        super(1);
        this.cursor = cursor;
        this.step = step;
        this.endDate = endDate;
    }
}
