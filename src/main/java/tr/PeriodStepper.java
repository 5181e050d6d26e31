/*
 * Each call moves a shared cursor ahead by step and returns it while it is not after endDate; null
 * ends the generated sequence.
 */
package tr;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;

public final class PeriodStepper extends Lambda implements Function1 {
    public final ObjectRef<LocalDate> cursor;
    public final Period step;
    public final LocalDate endDate;

    @Override
    public Object invoke(Object obj) {
        ObjectRef<LocalDate> cursor = this.cursor;
        LocalDate current = cursor.element;
        // The argument is ignored, so the cursor must start at the sequence seed. With a one-day
        // step, the seed on the 5th and endDate on the 7th, the sequence yields the 5th, 6th and
        // 7th, then stops.
        cursor.element = current == null ? null : current.plus(this.step);
        LocalDate next = this.cursor.element;
        return next != null && !next.isAfter(this.endDate) ? this.cursor.element : null;
    }

    public PeriodStepper(ObjectRef<LocalDate> cursor, Period step, LocalDate endDate) {
        super(1);
        this.cursor = cursor;
        this.step = step;
        this.endDate = endDate;
    }
}
