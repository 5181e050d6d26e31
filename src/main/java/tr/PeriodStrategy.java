/*
 * Decides how chart dates are bucketed at three granularities, each held as a singleton:
 * WeekPeriod buckets days into locale weeks, MonthPeriod buckets weeks into months, and YearPeriod
 * buckets months into years. toPeriodStart maps a date to its bucket start, while addOnePeriod
 * maps a date to the first day of the larger span around it. The two format methods build range
 * and title labels through the app's DateTimeFormatter. isNotBeforeToday compares a date with
 * today at each granularity.
 */
package tr;


import org.threeten.bp.temporal.WeekFields;

import com.eltara.k.customer.R;

import dates.DateExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.Year;
import org.threeten.bp.YearMonth;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class PeriodStrategy {
    /**
     * Subclasses pass null, and the marker is not read.
     */
    public PeriodStrategy(DefaultConstructorMarker marker) {}

    public abstract LocalDate toPeriodStart(LocalDate localDate);

    /**
     * Every subclass returns null for a null currentDate; none adds a period, each returns the
     * first day of an enclosing span instead, and only MonthPeriod reads the chart bounds.
     */
    public abstract LocalDate addOnePeriod(
            LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate);

    public abstract String formatRange(
            app.display.DateTimeFormatter dateTimeFormatter,
            LocalDate customerDate,
            LocalDate chartMinDate,
            LocalDate chartMaxDate);

    public abstract String formatTitle(
            app.display.DateTimeFormatter dateTimeFormatter, LocalDate startDate);

    public abstract boolean isNotBeforeToday(LocalDate localDate);

    public static final class WeekPeriod extends PeriodStrategy {
        public static final WeekPeriod INSTANCE = new WeekPeriod();

        public WeekPeriod() {
            super(null);
        }

        @Override
        public LocalDate toPeriodStart(LocalDate date) {
            // Days are their own bucket, so the date is returned unchanged, null included.
            return date;
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {
            // Moves to day 1 of the week as WeekFields defines it for the default locale, so the
            // result shifts with whether that locale starts weeks on Sunday or Monday.
            return currentDate == null ? null : currentDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
        }

        @Override
        public String formatRange(
                app.display.DateTimeFormatter dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            // Only customerDate is shown; the chart bounds are ignored.
            return dateTimeFormatter.formatLocalDate(customerDate);
        }

        @Override
        public String formatTitle(app.display.DateTimeFormatter dateTimeFormatter, LocalDate startDate) {
            if (startDate == null) return "";

            // The current-week text is used only when startDate equals DateExtensions.startOfWeek
            // of today. Any other date gets the locale week-of-week-based-year number, which near
            // the turn of the year can follow the neighbouring year's numbering.
            if (Intrinsics.areEqual(DateExtensions.startOfWeek(LocalDate.now()), startDate)) {
                return dateTimeFormatter.strings.getString(
                        R.string.kMCapp_talroLia_text_currentWeek);
            } else {
                return dateTimeFormatter.strings.formatString(
                        R.string.kMCapp_talroLia_text_calendarWeek,
                        Integer.valueOf(startDate.get(WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear())));
            }
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            // A date equal to today counts as not before today.
            return localStartDate.compareTo(LocalDate.now()) >= 0;
        }
    }

    public static final class MonthPeriod extends PeriodStrategy {
        public static final MonthPeriod INSTANCE = new MonthPeriod();

        public MonthPeriod() {
            super(null);
        }

        @Override
        public LocalDate toPeriodStart(LocalDate date) {
            // Buckets are weeks, so a date maps to DateExtensions.startOfWeek of it; null stays
            // null.
            return date == null ? null : DateExtensions.startOfWeek(date);
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {

            // Clamp the week of currentDate to the chart range
            LocalDate periodStart;
            if (currentDate == null) {
                periodStart = null;
            } else {
                LocalDate weekStart = DateExtensions.startOfWeek(currentDate);
                // chartMinDate and chartMaxDate must be non-null whenever currentDate is, or
                // compareTo throws a NullPointerException.
                periodStart = weekStart.compareTo(chartMinDate) >= 0 ? weekStart : chartMinDate;
            }
            LocalDate periodEnd;
            if (currentDate == null) {
                periodEnd = null;
            } else {
                // Day 7 is the last day of the default-locale week; clamping it to chartMaxDate
                // keeps days past the chart out of the count.
                LocalDate weekEnd = currentDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L);
                periodEnd = weekEnd.compareTo(chartMaxDate) <= 0 ? weekEnd : chartMaxDate;
            }
            // One-day steps over a shared cursor make the sequence yield every day from
            // periodStart through periodEnd inclusive. A null periodStart gives an empty sequence,
            // while a non-null seed is always yielded, even if clamping put it after periodEnd.
            final Period stepUnit = Period.ofDays(1);
            final ObjectRef<LocalDate> cursor = new ObjectRef<>();
            cursor.element = periodStart;
            Sequence dates = SequencesKt
                    .generateSequence(periodStart, new PeriodStepper(cursor, stepUnit, periodEnd))
                    ;

            // Count the days of the week falling into each month
            LinkedHashMap<YearMonth, IntRef> monthYearToAmount = new LinkedHashMap<>();
            for (Iterator dateIterator = dates.iterator(); dateIterator.hasNext(); ) {
                LocalDate date = (LocalDate) dateIterator.next();
                YearMonth key = YearMonth.from(date);
                IntRef o1 = monthYearToAmount.get(key);
                // A month not yet seen gets a fresh counter at zero, which is then incremented and
                // stored, so each YearMonth ends with its day count.
                if (!(o1 != null || monthYearToAmount.containsKey(key))) {
                    o1 = new IntRef();
                }
                IntRef intRef = o1;
                intRef.element++;
                monthYearToAmount.put(key, intRef);
            }

            Iterator<Map.Entry<YearMonth, IntRef>> iterator =
                    monthYearToAmount.entrySet().iterator();

            Map.Entry<YearMonth, IntRef> maxEntry;
            if (!iterator.hasNext()) maxEntry = null;
            else {
                Map.Entry<YearMonth, IntRef> candidate = iterator.next();
                if (!iterator.hasNext()) maxEntry = candidate;
                else {
                    Map.Entry<YearMonth, IntRef> max = candidate;
                    int maxValue = max.getValue().element;
                    do {
                        Map.Entry<YearMonth, IntRef> next = iterator.next();
                        int nextValue = next.getValue().element;
                        // Strict less-than keeps the first maximum, and the LinkedHashMap holds
                        // months in chronological order, so a tie goes to the earlier month. For
                        // example, a week from the 29th of a 31-day month to the 4th of the next
                        // has 3 days against 4, so the next month wins; clamped to end on the 3rd,
                        // it is 3 against 3 and the earlier month wins.
                        if (maxValue < nextValue) {
                            max = next;
                            maxValue = nextValue;
                        }
                    } while (iterator.hasNext());
                    maxEntry = max;
                }
            }

            YearMonth key = maxEntry == null ? null : maxEntry.getKey();
            // When nothing was counted, the month of currentDate is used instead.
            if (key == null) {
                key = currentDate == null ? null : YearMonth.from(currentDate);
            }
            // The winning month becomes its first day, which is the value callers receive.
            return key != null ? LocalDate.of(key.getYear(), key.getMonthValue(), 1) : null;
        }

        @Override
        public String formatRange(
                app.display.DateTimeFormatter dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            if (customerDate == null) return "";

            LocalDate weekEnd = customerDate.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L);

            String formatted;
            // When the chart range cuts the week on either side, the label is the clipped span,
            // from the later of customerDate and chartMinDate to the earlier of weekEnd and
            // chartMaxDate. A whole week is shown as its calendar-week number instead.
            if (chartMinDate.isAfter(customerDate) || chartMaxDate.isBefore(weekEnd)) {
                LocalDate min = CollectionsKt.maxOrNull(CollectionsKt.listOfNotNull(new LocalDate[]{customerDate, chartMinDate}));
                LocalDate max = CollectionsKt.minOrNull(CollectionsKt.listOfNotNull(new LocalDate[]{weekEnd, chartMaxDate}));
                formatted = dateTimeFormatter.formatLocalDate(min) + " – " + dateTimeFormatter.formatLocalDate(max);
            } else {
                formatted =
                        dateTimeFormatter.strings.formatString(
                                R.string.kMCapp_talroLia_text_calendarWeek,
                                customerDate.get(WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear()));
            }

            return formatted != null ? formatted : "";
        }

        @Override
        public String formatTitle(app.display.DateTimeFormatter dateTimeFormatter, LocalDate startDate) {
            // The whole title is left to formatDateRange, with no chart bounds.
            return dateTimeFormatter.formatDateRange(startDate, null, null);
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            // Compares against DateExtensions.startOfWeek of today, so a week start inside the
            // current week counts as not before today.
            return localStartDate.compareTo(DateExtensions.startOfWeek(LocalDate.now())) >= 0;
        }
    }

    public static final class YearPeriod extends PeriodStrategy {
        public static final YearPeriod INSTANCE = new YearPeriod();

        public YearPeriod() {
            super(null);
        }

        @Override
        public LocalDate toPeriodStart(LocalDate date) {
            LocalDate monthStart;
            if (date == null) {
                monthStart = null;
            } else {
                YearMonth currentMonth = YearMonth.from(date);
                // Buckets are months, so any day maps to the first of its month.
                monthStart = LocalDate.of(currentMonth.getYear(), currentMonth.getMonthValue(), 1);
            }
            return monthStart;
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {

            // Every date maps to the first day of its year, and the chart bounds are unused.
            return currentDate == null ? null : LocalDate.ofYearDay(Year.from(currentDate).getValue(), 1);
        }

        @Override
        public String formatRange(
                app.display.DateTimeFormatter dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            // The range label, including any clipping to the chart bounds, is left to
            // formatDateRange.
            return dateTimeFormatter.formatDateRange(customerDate, chartMinDate, chartMaxDate);
        }

        @Override
        public String formatTitle(app.display.DateTimeFormatter dateTimeFormatter, LocalDate startDate) {
            if (startDate == null) return "";
            // The yyyy pattern prints the year of era with at least four digits, so the title is
            // just the year.
            String formatted = startDate.format(DateTimeFormatter.ofPattern("yyyy"));
            return formatted != null ? formatted : "";
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            // Only years are compared, so any date in the current calendar year counts, even one
            // earlier than today.
            return localStartDate.getYear() >= LocalDate.now().getYear();
        }
    }
}
