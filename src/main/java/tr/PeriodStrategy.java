package tr;

import app.display.DateUtils;

import bw.WeekFields;

import com.eltara.k.customer.R;

import dates.DateExtensions;

import ou.DefaultConstructorMarker;
import ou.IntRef;
import ou.ObjectRef;

import app.sequence.Sequence;
import app.sequence.l_2;

import kotlin.jvm.internal.Intrinsics;

import xv.LocalDate;
import xv.Period;
import xv.Year;
import xv.YearMonth;

import app.display.DateTimeFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One strategy per chart granularity. Each subclass is a stateless singleton, and the marker
 * argument is ignored.
 */
public abstract class PeriodStrategy {
    public PeriodStrategy(DefaultConstructorMarker marker) {}

    /**
     * Maps a date to the start of the bucket it falls in: the date itself for weeks, its week
     * start for months, its first of month for years.
     */
    public abstract LocalDate toPeriodStart(LocalDate localDate);

    public abstract LocalDate addOnePeriod(
            LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate);

    public abstract String formatRange(
            DateUtils dateTimeFormatter,
            LocalDate customerDate,
            LocalDate chartMinDate,
            LocalDate chartMaxDate);

    public abstract String formatTitle(
            DateUtils dateTimeFormatter, LocalDate startDate);

    /**
     * The reference point differs per subclass: today, the start of this week, or only the q field
     * of today.
     */
    public abstract boolean isNotBeforeToday(LocalDate localDate);

    public static final class WeekPeriod extends PeriodStrategy {
        public static final WeekPeriod INSTANCE = new WeekPeriod();

        public WeekPeriod() {
            super(null);
        }

        @Override
        public LocalDate toPeriodStart(LocalDate date) {
            return date;
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {
            // Depends on the default locale's week rules, so the result can change with the device
            // locale.
            return currentDate == null ? null : currentDate.g(WeekFields.a(Locale.getDefault()).s, 1L);
        }

        @Override
        public String formatRange(
                DateUtils dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            return dateTimeFormatter.formatLocalDate(customerDate);
        }

        @Override
        public String formatTitle(DateUtils dateTimeFormatter, LocalDate startDate) {
            if (startDate == null) return "";

            // Shows the current-week label only when startDate equals the start of today's week.
            // Any other date gets a numbered calendar-week label.
            if (Intrinsics.a(DateExtensions.startOfWeek(LocalDate.Z()), startDate)) {
                return dateTimeFormatter.strings.getString(
                        R.string.kMCapp_talroLia_text_currentWeek);
            } else {
                return dateTimeFormatter.strings.formatString(
                        R.string.kMCapp_talroLia_text_calendarWeek,
                        Integer.valueOf(startDate.k(WeekFields.a(Locale.getDefault()).u)));
            }
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            return localStartDate.compareTo(LocalDate.Z()) >= 0;
        }
    }

    public static final class MonthPeriod extends PeriodStrategy {
        public static final MonthPeriod INSTANCE = new MonthPeriod();

        public MonthPeriod() {
            super(null);
        }

        @Override
        public LocalDate toPeriodStart(LocalDate date) {
            // Null stays null, and every other date collapses to the start of its week.
            return date == null ? null : DateExtensions.startOfWeek(date);
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {

            // Clamp the week of currentDate to the chart range
            LocalDate periodStart;
            // chartMinDate and chartMaxDate are dereferenced when currentDate is non-null, so
            // neither may be null then.
            if (currentDate == null) {
                periodStart = null;
            } else {
                LocalDate weekStart = DateExtensions.startOfWeek(currentDate);
                periodStart = weekStart.compareTo(chartMinDate) >= 0 ? weekStart : chartMinDate;
            }
            LocalDate periodEnd;
            if (currentDate == null) {
                periodEnd = null;
            } else {
                LocalDate weekEnd = currentDate.g(WeekFields.a(Locale.getDefault()).s, 7L);
                periodEnd = weekEnd.compareTo(chartMaxDate) <= 0 ? weekEnd : chartMaxDate;
            }
            // The cursor is shared with PeriodStepper, which advances it. The date sequence
            // therefore walks forward only once.
            final Period stepUnit = Period.a(1);
            final ObjectRef<LocalDate> cursor = new ObjectRef<>();
            cursor.element = periodStart;
            Sequence dates = l_2
                    .E(periodStart, new PeriodStepper(cursor, stepUnit, periodEnd))
                    ;

            // Count the days of the week falling into each month
            LinkedHashMap<YearMonth, IntRef> monthYearToAmount = new LinkedHashMap<>();
            for (Iterator dateIterator = dates.iterator(); dateIterator.hasNext(); ) {
                LocalDate date = (LocalDate) dateIterator.next();
                YearMonth key = YearMonth.u(date);
                IntRef o1 = monthYearToAmount.get(key);
                // The first date seen in a month creates its counter. Later dates in that month
                // reuse it.
                if (!(o1 != null || monthYearToAmount.containsKey(key))) {
                    o1 = new IntRef();
                }
                IntRef intRef = o1;
                intRef.element++;
                monthYearToAmount.put(key, intRef);
            }

            Iterator<Map.Entry<YearMonth, IntRef>> iterator =
                    monthYearToAmount.entrySet().iterator();

            // The comparison is strict, so on a tie the earliest month keeps the win.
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
                        if (maxValue < nextValue) {
                            max = next;
                            maxValue = nextValue;
                        }
                    } while (iterator.hasNext());
                    maxEntry = max;
                }
            }

            // The month with the most days wins. For example, a week with 3 days in one month and
            // 4 in the next returns the 1st of the next month.
            YearMonth key = maxEntry == null ? null : maxEntry.getKey();
            if (key == null) {
                // With no counted dates, this falls back to currentDate's own month. It stays null
                // only when currentDate is null.
                key = currentDate == null ? null : YearMonth.u(currentDate);
            }
            return key != null ? LocalDate.b0(key.q, key.r, 1) : null;
        }

        @Override
        public String formatRange(
                DateUtils dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            // A null week start gives an empty label, not an exception.
            if (customerDate == null) return "";

            LocalDate weekEnd = customerDate.g(WeekFields.a(Locale.getDefault()).s, 7L);

            String formatted;
            // When the chart bounds cut the week, the label is two formatted dates joined by a
            // dash. Otherwise it is the calendar-week string for customerDate.
            if (chartMinDate.S(customerDate) || !chartMaxDate.S(weekEnd)) {
                LocalDate min = du.m_2.W(bm.f_2.t(new LocalDate[]{customerDate, chartMinDate}));
                LocalDate max = du.m_2.X(bm.f_2.t(new LocalDate[]{weekEnd, chartMaxDate}));
                formatted = dateTimeFormatter.formatLocalDate(min) + " – " + dateTimeFormatter.formatLocalDate(max);
            } else {
                formatted =
                        dateTimeFormatter.strings.formatString(
                                R.string.kMCapp_talroLia_text_calendarWeek,
                                customerDate.k(WeekFields.a(Locale.getDefault()).u));
            }

            return formatted != null ? formatted : "";
        }

        @Override
        public String formatTitle(DateUtils dateTimeFormatter, LocalDate startDate) {
            return dateTimeFormatter.formatDateRange(startDate, null, null);
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            return localStartDate.compareTo(DateExtensions.startOfWeek(LocalDate.Z())) >= 0;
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
                YearMonth currentMonth = YearMonth.u(date);
                monthStart = LocalDate.b0(currentMonth.q, currentMonth.r, 1);
            }
            return monthStart;
        }

        @Override
        public LocalDate addOnePeriod(
                LocalDate currentDate, LocalDate chartMinDate, LocalDate chartMaxDate) {

            // Chart bounds are ignored, and only currentDate's year feeds the result.
            return currentDate == null ? null : LocalDate.e0(Year.u(currentDate).q, 1);
        }

        @Override
        public String formatRange(
                DateUtils dateTimeFormatter,
                LocalDate customerDate,
                LocalDate chartMinDate,
                LocalDate chartMaxDate) {
            return dateTimeFormatter.formatDateRange(customerDate, chartMinDate, chartMaxDate);
        }

        @Override
        public String formatTitle(DateUtils dateTimeFormatter, LocalDate startDate) {
            if (startDate == null) return "";
            // The pattern prints just the year, and a null format result becomes an empty string.
            String formatted = startDate.L(DateTimeFormatter.b("yyyy"));
            return formatted != null ? formatted : "";
        }

        @Override
        public boolean isNotBeforeToday(LocalDate localStartDate) {
            // Only the q field is compared, so any date sharing today's value counts as not before
            // today.
            return localStartDate.q >= LocalDate.Z().q;
        }
    }
}
