package dates;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;

/**
 * Week arithmetic on local dates, by the device locale's week.
 */
public final class DateExtensions {

    /**
     * The first day of the date's week: Monday or Sunday, as the default locale counts weeks.
     */
    public static LocalDate startOfWeek(LocalDate date) {
        return date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
    }

    private DateExtensions() {
    }
}
