/*
 * Turns each new AppCalendar value into the flat row list of the calendar screen and gives it to
 * the RecyclerView of the presenter's CalendarFragment. updateCalendar collects every day of the
 * configured range, with years put newest first when the configuration asks for it. It then groups
 * the days by year, month and week start. Each month yields a header, dividers, weekday headers
 * and seven day cells per week, flagged from the selected range, the selection mode and
 * canSelectDate. On the first value a CalendarAdapter on a seven-column grid is installed and a
 * scroll to the selection is posted; later values only replace the adapter's items.
 */
package app.activity;

import android.content.Context;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;
import app.calendar.items.CalendarMessageItem;
import app.calendar.items.DayNumberItem;
import app.calendar.items.DayOfWeekHeaderItem;
import app.calendar.items.DividerItem;
import app.calendar.items.MonthHeaderItem;
import app.calendar.presenter.AppCalendar;
import app.calendar.presenter.CalendarAdapter;
import app.calendar.presenter.CalendarConfiguration;
import app.calendar.presenter.CalendarHelper;
import app.calendar.presenter.CalendarPresenter;
import app.calendar.presenter.CalendarState;
import app.calendar.presenter.CalendarView;
import app.calendar.presenter.CalendarFragmentHost;
import app.calendar.presenter.DateDescendingComparator;
import app.calendar.presenter.DateStepper;
import app.calendar.presenter.MonthSpanSizeLookup;
import app.calendar.presenter.ScrollToSelectionAction;
import app.display.DateTimeFormatter;
import app.calendar.presenter.ItemsCountedRunnable;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.LongIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import kotlin.sequences.SequencesKt;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.Period;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.temporal.WeekFields;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import androidx.lifecycle.Observer;

/**
 * Rebuilds the calendar rows when the calendar state changes. (Taken out of the shared MultiTypeObserver, where it was kind 11.)
 */
public final class CalendarStateObserver implements Observer {
    /**
     * The CalendarPresenter this observer feeds; updateCalendar reads it back by cast.
     */
    public final Object target;
    /**
     * Always 11 as set by the constructor; onChanged acts only on that value.
     */
    public final int kind;

    public CalendarStateObserver(CalendarPresenter target) { this.target = target; this.kind = 11; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 11:
                updateCalendar(data);
                break;
        }
    }

    /**
     * Does nothing for a null value. Each CalendarState part read here passes
     * Objects.requireNonNull, so a missing part throws NullPointerException before any row is
     * built.
     */
    private void updateCalendar(Object result) {
        CalendarPresenter presenter = (CalendarPresenter) this.target;
        AppCalendar calendar = (AppCalendar) result;
        if (calendar != null) {
            CalendarState state = presenter.state;
            CalendarConfiguration configuration = calendar.calendarConfiguration;
            // The selected range as a Pair of first and last LocalDate; when null, no day is
            // selected or marked as part of a range.
            Pair selectedRange = calendar.dateRange;
            Objects.requireNonNull(state);
            CalendarHelper helper = state.eventSource;
            LocalDate startDate = configuration.startDate;
            LocalDate endDate = configuration.endDate;
            // When set, years are ordered newest first and each year's days are sorted with
            // DateDescendingComparator before any further grouping.
            boolean groupByYear = configuration.shouldReverseMonths;
            Objects.requireNonNull(helper);
            // every day between the configured start and end date
            Iterable days;
            // A missing start or end date yields no days, so the list holds at most the extra
            // message.
            if (startDate == null) {
                days = EmptyList.INSTANCE;
            } else {
                Ref.ObjectRef lastDay = new Ref.ObjectRef<>();
                if (endDate == null) {
                    days = EmptyList.INSTANCE;
                } else {
                    lastDay.element = endDate;
                    // Reversed bounds are swapped, so a start after the end still covers the same
                    // days, beginning at the earlier date.
                    if (startDate.compareTo(endDate) > 0) {
                        lastDay.element = startDate;
                        startDate = endDate;
                    }
                    Ref.ObjectRef currentDay = new Ref.ObjectRef<>();
                    currentDay.element = startDate;
                    Period step = Period.ofDays(1);
                    // The sequence begins at the earlier date and DateStepper advances it by the
                    // one-day Period with lastDay as bound; it is turned into a list because it is
                    // iterated more than once below.
                    days = SequencesKt.toList(SequencesKt.generateSequence(currentDay.element, new DateStepper(currentDay, step, lastDay)));
                    if (groupByYear) {
                        // Years keep their first-seen order here; toSortedMap with reverseOrder
                        // then puts the latest year first.
                        LinkedHashMap daysByYear = new LinkedHashMap<>();
                        for (Object day : days) {
                            Integer year = ((LocalDate) day).getYear();
                            Object yearDays = daysByYear.get(year);
                            if (yearDays == null) {
                                yearDays = new ArrayList<>();
                                daysByYear.put(year, yearDays);
                            }
                            ((List) yearDays).add(day);
                        }
                        TreeMap sortedYears = (TreeMap) MapsKt.toSortedMap(daysByYear, ComparisonsKt.reverseOrder());
                        ArrayList sortedDays = new ArrayList<>(sortedYears.size());
                        for (Map.Entry entry : (Set<Map.Entry>) sortedYears.entrySet()) {
                            List monthDays = (List) entry.getValue();
                            // monthDays holds the days of one whole year here, not of one month.
                            sortedDays.add(CollectionsKt.sortedWith(monthDays, new DateDescendingComparator<>()));
                        }
                        days = CollectionsKt.flatten(sortedDays);
                    }
                }
            }
            // LinkedHashMap keeps the order of the days, so years come ascending normally and
            // descending when the days were reordered above.
            LinkedHashMap yearGroups = new LinkedHashMap<>();
            for (Object day : days) {
                Integer year = ((LocalDate) day).getYear();
                Object yearDays = yearGroups.get(year);
                if (yearDays == null) {
                    yearDays = new ArrayList<>();
                    yearGroups.put(year, yearDays);
                }
                ((List) yearDays).add(day);
            }
            DateTimeFormatter textProvider = state.calendar;
            Objects.requireNonNull(textProvider);
            // Weekday header names use the locale of state.calendar, while the week grouping
            // further down uses Locale.getDefault().
            Locale locale = textProvider.localeProvider.getLocale();
            String[] shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();
            // the first entry of getShortWeekdays() is empty, keep the last seven
            int count = shortWeekdays.length - 1;
            // With the eight-entry array of getShortWeekdays, count is 7 and the copying loop
            // takes indices 1 to 7, Sunday to Saturday; the clamp and the check only act on a
            // shorter array.
            if (count < 0) {
                count = 0;
            }
            if (!(count >= 0)) {
                String message = "Requested element count " + count + " is less than zero.";
                throw new IllegalArgumentException(message);
            }
            List weekdayNames;
            if (count == 0) {
                weekdayNames = EmptyList.INSTANCE;
            } else {
                int length = shortWeekdays.length;
                if (count >= length) {
                    weekdayNames = ArraysKt.toList(shortWeekdays);
                } else if (count == 1) {
                    weekdayNames = CollectionsKt.listOf(shortWeekdays[length - 1]);
                } else {
                    ArrayList names = new ArrayList<>(count);
                    weekdayNames = names;
                    for (int i = length - count; i < length; i++) {
                        names.add(shortWeekdays[i]);
                    }
                }
            }
            // The names start at Sunday; for any locale whose WeekFields differ from SUNDAY_START
            // the list is rotated left by one, so Monday leads and Sunday moves to the end.
            if (!Intrinsics.areEqual(WeekFields.of(textProvider.localeProvider.getLocale()), WeekFields.SUNDAY_START)) {
                Collections.rotate(weekdayNames, -1);
            }
            int headerCount = CollectionsKt.collectionSizeOrDefault(weekdayNames, 10);
            ArrayList<DayOfWeekHeaderItem> weekdayHeaders = new ArrayList<>(headerCount);
            for (String name : (List<String>) weekdayNames) {
                // Each header is tagged with the current month; every month builds its own copies
                // tagged with that month further down.
                Month currentMonth = LocalDate.now().getMonth();
                weekdayHeaders.add(new DayOfWeekHeaderItem(name, currentMonth));
            }
            ArrayList yearItems = new ArrayList<>(yearGroups.size());
            for (Map.Entry entry : (Set<Map.Entry>) yearGroups.entrySet()) {
                int year = ((Number) entry.getKey()).intValue();
                Iterable yearDays = (List) entry.getValue();
                LinkedHashMap monthGroups = new LinkedHashMap<>();
                for (Object day : yearDays) {
                    Month month = ((LocalDate) day).getMonth();
                    Object monthDays = monthGroups.get(month);
                    if (monthDays == null) {
                        monthDays = new ArrayList<>();
                        monthGroups.put(month, monthDays);
                    }
                    ((List) monthDays).add(day);
                }
                ArrayList monthItems = new ArrayList<>(monthGroups.size());
                for (Map.Entry monthEntry : (Set<Map.Entry>) monthGroups.entrySet()) {
                    Month month = (Month) monthEntry.getKey();
                    Iterable monthDays = (List) monthEntry.getValue();
                    CalendarHelper monthHelper = state.eventSource;
                    Objects.requireNonNull(monthHelper);
                    String yearSuffix;
                    // A month of a year other than the current one is titled with the uppercase
                    // month name, two spaces and the year; months of the current year show the
                    // bare name.
                    if (LocalDate.now().getYear() != year) {
                        yearSuffix = Intrinsics.stringPlus("  ", year);
                    } else {
                        yearSuffix = "";
                    }
                    DateTimeFormatter monthTextProvider = monthHelper.dateUtils;
                    Objects.requireNonNull(monthTextProvider);
                    Locale monthLocale = monthTextProvider.localeProvider.getLocale();
                    // Month.ordinal() is 0 for January, which matches the index order of
                    // getMonths().
                    String monthName = new DateFormatSymbols(monthLocale).getMonths()[month.ordinal()];
                    String upperMonthName = monthName.toUpperCase();
                    String title = Intrinsics.stringPlus(upperMonthName, yearSuffix);
                    MonthHeaderItem monthHeader = new MonthHeaderItem(month, title);
                    // days of the month grouped by the first day of their week
                    LinkedHashMap weekGroups = new LinkedHashMap<>();
                    for (Object day : monthDays) {
                        // with(dayOfWeek, 1) moves a day back to the first day of its week under
                        // the default locale's week rule, so all days of one week share a key.
                        LocalDate weekStart = ((LocalDate) day).with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L);
                        Object weekDays = weekGroups.get(weekStart);
                        if (weekDays == null) {
                            weekDays = new ArrayList<>();
                            weekGroups.put(weekStart, weekDays);
                        }
                        ((List) weekDays).add(day);
                    }
                    ArrayList weekItems = new ArrayList<>(weekGroups.size());
                    for (Map.Entry weekEntry : (Set<Map.Entry>) weekGroups.entrySet()) {
                        LocalDate weekStart = (LocalDate) weekEntry.getKey();
                        List weekDays = (List) weekEntry.getValue();
                        // Every week row holds all seven days from the week start, also days of
                        // neighbouring months; for a month beginning on a Wednesday under a
                        // Monday-start locale, the first row opens with the previous month's
                        // Monday and Tuesday, which get inRange false and so no today, range or
                        // selection flag.
                        LongProgression dayNumbers = new LongRange(1L, 7L);
                        int dayCount = CollectionsKt.collectionSizeOrDefault(dayNumbers, 10);
                        ArrayList dayItems = new ArrayList<>(dayCount);
                        LongIterator iterator = dayNumbers.iterator();
                        while (iterator.hasNext()) {
                            long dayNumber = iterator.nextLong();
                            LocalDate weekDay = weekStart.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), dayNumber);
                            boolean inRange = weekDays.contains(weekDay);
                            // canSelectDate sets the bold flag and the font of every cell,
                            // including cells outside the range.
                            Function1<LocalDate, Boolean> isBoldDay = configuration.canSelectDate;
                            boolean bold = isBoldDay.invoke(weekDay).booleanValue();
                            // Selection modes 0 and 1 select the day equal to the range's first
                            // date, mode 2 the day equal to its second; any other ordinal throws.
                            // A null range selects nothing.
                            int ordinal = configuration.selectionMode.ordinal();
                            boolean selected;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getSecond());
                                } else {
                                    selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getFirst());
                                }
                            } else {
                                selected = Intrinsics.areEqual(weekDay, selectedRange == null ? null : (LocalDate) selectedRange.getFirst());
                            }
                            int font = bold ? R.font.muli_extrabold : R.font.muli_semibold;
                            boolean isToday = inRange && Intrinsics.areEqual(weekDay, LocalDate.now());
                            // A one-day range whose first and second dates are equal marks its day
                            // as neither start nor end; inside-range days lie strictly between the
                            // two bounds.
                            boolean isRangeStart = inRange && selectedRange != null
                                    && Intrinsics.areEqual(weekDay, selectedRange.getFirst())
                                    && !Intrinsics.areEqual(weekDay, selectedRange.getSecond());
                            boolean isInsideRange = inRange && selectedRange != null
                                    && weekDay.compareTo((ChronoLocalDate) selectedRange.getFirst()) > 0
                                    && weekDay.compareTo((ChronoLocalDate) selectedRange.getSecond()) < 0;
                            boolean isRangeEnd = inRange && selectedRange != null
                                    && Intrinsics.areEqual(weekDay, selectedRange.getSecond())
                                    && !Intrinsics.areEqual(weekDay, selectedRange.getFirst());
                            boolean isSelected = inRange && selected;
                            dayItems.add(new DayNumberItem(weekDay, isToday, isRangeStart, isInsideRange, isRangeEnd, inRange, isSelected, bold, font));
                        }
                        weekItems.add(dayItems);
                    }
                    List weekRows = CollectionsKt.flatten(weekItems);
                    // Each month adds a header, divider 0, seven weekday headers tagged with the
                    // month, divider 1, its week rows and divider 2; a month spanning five weeks
                    // gives 1+1+7+1+35+1 = 46 rows.
                    List monthList = CollectionsKt.createListBuilder();
                    monthList.add(monthHeader);
                    DividerItem topDivider = new DividerItem(month, 0);
                    monthList.add(topDivider);
                    int monthHeaderCount = CollectionsKt.collectionSizeOrDefault(weekdayHeaders, 10);
                    ArrayList monthWeekdayHeaders = new ArrayList<>(monthHeaderCount);
                    for (DayOfWeekHeaderItem header : weekdayHeaders) {
                        String dayOfWeek = header.dayOfWeek;
                        monthWeekdayHeaders.add(new DayOfWeekHeaderItem(dayOfWeek, month));
                    }
                    monthList.addAll(monthWeekdayHeaders);
                    DividerItem middleDivider = new DividerItem(month, 1);
                    monthList.add(middleDivider);
                    monthList.addAll(weekRows);
                    DividerItem bottomDivider = new DividerItem(month, 2);
                    monthList.add(bottomDivider);
                    monthItems.add(CollectionsKt.build(monthList));
                }
                yearItems.add(CollectionsKt.flatten(monthItems));
            }
            List calendarRows = CollectionsKt.flatten(yearItems);
            List newItems = CollectionsKt.createListBuilder();
            String message = configuration.extraMessage;
            if (message != null) {
                // The optional extra message always comes before all calendar rows.
                newItems.add(new CalendarMessageItem(message));
            }
            newItems.addAll(calendarRows);
            List calendarItems = CollectionsKt.build(newItems);
            CalendarFragment fragment = (CalendarFragment) presenter.view;
            Objects.requireNonNull(fragment);
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.calendarRecyclerView);
            RecyclerView.Adapter adapter;
            if (recyclerView == null) {
                adapter = null;
            } else {
                adapter = recyclerView.getAdapter();
            }
            boolean adapterCreated;
            // An existing CalendarAdapter only receives the new items; with any other adapter or
            // none, a new CalendarAdapter is installed together with its grid layout.
            if (adapter instanceof CalendarAdapter) {
                ((CalendarAdapter) adapter).setItems(calendarItems);
                adapterCreated = false;
            } else {
                RecyclerView listView = (RecyclerView) fragment.findCachedView(R.id.calendarRecyclerView);
                CalendarView listener = fragment.getPresenter();
                CalendarAdapter calendarAdapter = new CalendarAdapter(calendarItems, listener);
                RecyclerView layoutTarget = (RecyclerView) fragment.findCachedView(R.id.calendarRecyclerView);
                Context context = fragment.getContext();
                // Seven spans match the seven weekday headers and seven day cells of each row;
                // MonthSpanSizeLookup reads span sizes from the new adapter.
                GridLayoutManager manager = new GridLayoutManager(context, 7);
                manager.setSpanSizeLookup(new MonthSpanSizeLookup(calendarAdapter));
                layoutTarget.setLayoutManager(manager);
                listView.setAdapter(calendarAdapter);
                adapterCreated = true;
            }
            // The scroll to the selection is scheduled only when the adapter was just created, so
            // later state changes do not trigger it again.
            if (adapterCreated) {
                CalendarFragmentHost calendarView = presenter.view;
                ScrollToSelectionAction onItemsCounted = new ScrollToSelectionAction(presenter, calendarItems);
                CalendarFragment calendarFragment = (CalendarFragment) calendarView;
                Objects.requireNonNull(calendarFragment);
                ViewGroup group = (RecyclerView) calendarFragment.findCachedView(R.id.calendarRecyclerView);
                if (group != null) {
                    // post defers ItemsCountedRunnable to the view's message queue, so it runs
                    // after the current work, such as the pending layout with the new adapter.
                    group.post(new ItemsCountedRunnable(calendarFragment, onItemsCounted));
                }
            }
        }
    }
}
