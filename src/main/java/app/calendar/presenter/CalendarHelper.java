/*
 * Date rules for the calendar: the earliest and first selectable dates for a site and user, an
 * explanation text for a contract start that lies ahead, month ranges relative to today, and the
 * calendar's upper limit. Every method except those using MIN_DATE reads LocalDate.now() at call
 * time.
 */
package app.calendar.presenter;

import app.activity.StringProvider;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

import app.order.create.OrderUiUtils;

import app.utils.AnnouncementDao;

import app.display.DateTimeFormatter;

import app.jobsite.User;

import site.model.Site;

import kotlin.Pair;

import org.threeten.bp.LocalDate;

import kotlin.comparisons.ComparisonsKt;

public final class CalendarHelper {
    /**
     * Tomorrow's date, evaluated once when the class is initialised.
     */
    public static final LocalDate MIN_DATE = LocalDate.now().plusDays(1L);
    public final DateTimeFormatter dateUtils;
    public final StringProvider strings;

    public CalendarHelper(StringProvider stringProvider, DateTimeFormatter dateUtils) {
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        this.strings = stringProvider;
        this.dateUtils = dateUtils;
    }

    /**
     * The site's validityStartDate counts only when the user has the entry flag, and it is then
     * raised to today if it is earlier. Without a site, a start date or the flag, the result is
     * today, so it is never null.
     */
    public final LocalDate getEarliestDate(Site site, User user) {
        LocalDate localDate2;
        if (site == null || (localDate2 = site.validityStartDate) == null) {
            localDate2 = null;
        } else {
            if (!OrderUiUtils.hasEntryFlag(user)) {
                localDate2 = null;
            }
            if (localDate2 != null) {
                localDate2 = ComparisonsKt.maxOf(localDate2, LocalDate.now());
            }
        }
        return localDate2 == null ? LocalDate.now() : localDate2;
    }

    public final LocalDate getFirstSelectableDate(Site site, User user, LocalDate localDate) {
        LocalDate earliestDate = getEarliestDate(site, user);
        // Nothing is selectable when the earliest date lies after getMaxDate.
        if (earliestDate.isAfter(getMaxDate())) {
            return null;
        }
        // A missing requested date falls back to MIN_DATE. For example, with no site the earliest
        // date is today, so the result is tomorrow.
        if (localDate == null) {
            localDate = MIN_DATE;
        }
        return ComparisonsKt.maxOf(localDate, earliestDate);
    }

    public final String getStartingDateExplanation(Site site, User user) {
        LocalDate localDate;
        if (site == null || (localDate = site.validityStartDate) == null) {
            localDate = null;
        } else {
            // Unlike getEarliestDate, a start date of today or earlier gives no explanation and
            // the method returns null.
            if (!(localDate.isAfter(LocalDate.now()) && OrderUiUtils.hasEntryFlag(user))) {
                localDate = null;
            }
            if (localDate != null) {
                return this.strings.formatString(R.string.common_text_startingDateOfContractExplanation, this.dateUtils.formatLocalDate(localDate));
            }
        }
        return null;
    }

    public final Pair<LocalDate, LocalDate> getMonthRange(LocalDate localDate, long amountToAdd) {
        Intrinsics.checkNotNullParameter(localDate, "startDate");
        // This is the first day of the month amountToAdd months from today. With 2, the range runs
        // from startOfMonth(startDate) to endOfMonth of that target month. With -2, it runs from
        // startOfMonth of the target to endOfMonth(startDate). A non-negative amount with
        // startDate after the target gives two nulls.
        LocalDate withDayOfMonth = LocalDate.now().plusMonths(amountToAdd).withDayOfMonth(1);
        return (amountToAdd >= 0 && localDate.isAfter(withDayOfMonth)) ? new Pair<>(null, null) : amountToAdd < 0 ? new Pair<>(AnnouncementDao.startOfMonth(withDayOfMonth), AnnouncementDao.endOfMonth(localDate)) : new Pair<>(AnnouncementDao.startOfMonth(localDate), AnnouncementDao.endOfMonth(withDayOfMonth));
    }

    public final LocalDate getMaxDate() {
        return LocalDate.now().plusMonths(12L).withDayOfMonth(1);
    }
}
