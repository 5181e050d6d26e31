/*
 * Supplies the report export screen with its list state and the parts of the report email. The
 * list state lives in a MediatorLiveData fed from the report view's summary. The email body turns
 * that list into text lines around the download URL. The subject is built from the calendar's
 * selected date range, and the recipient comes from the current user. The last-sent date is
 * written through a preference object and read back from its stored JSON.
 */
package app.report.export;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.activity.ReportSitesObserver;
import app.activity.StringProvider;
import app.calendar.presenter.AppCalendar;
import app.display.DateTimeFormatter;
import app.jobsite.User;
import app.preferences.LastReportSentAtPreference;
import app.preferences.PreferencesStore;
import app.report.ReportView;
import app.report.files.PaymentOptionItem;
import app.report.files.ReportHeaderItem;
import app.report.files.ReportListItem;
import app.user.UserRepository;

import com.eltara.k.customer.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import network.StateLiveDataFactory;
import network.ViewState;

public final class ReportViewModel extends ViewModel implements ReportEmailContract {
    public final ReportView mainModel;
    public final StringProvider strings;
    public final DateTimeFormatter dateUtils;
    public final UserRepository userRepository;
    public final PreferencesStore preferences;
    /**
     * Holds the report list state; getEmailBody reads its current value.
     */
    public final MediatorLiveData<ViewState<List<ReportListItem>>> liveData;


    public ReportViewModel(ReportView mainModel, StringProvider strings, DateTimeFormatter dateUtils, UserRepository userRepository, PreferencesStore preferencesManager, StateLiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(mainModel, "mainModel");
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.mainModel = mainModel;
        this.strings = strings;
        this.dateUtils = dateUtils;
        this.userRepository = userRepository;
        this.preferences = preferencesManager;
        // liveData is only fed from the summary through ReportSitesObserver. MediatorLiveData
        // observes that source only while liveData itself has an active observer.
        this.liveData = liveDataFactory.createStateLiveData();
        LiveData summary = mainModel.observeSummary();
        MediatorLiveData liveData = this.liveData;
        liveData.addSource(summary, new ReportSitesObserver(this));
    }

    @Override
    public String getEmailBody(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // If there is no state yet, or the state has no list, body stays null and is passed to the
        // text template as null.
        ViewState<List<ReportListItem>> state = this.liveData.getValue();
        String body = null;
        if(state != null) {
            final List<ReportListItem> entries = state.getValue();
            if(entries != null) {
                // Lines are joined with newlines. A limit of -1 means no entry is cut off, so the
                // "..." truncation text is never used.
                body = kotlin.collections.CollectionsKt.joinToString(entries, "\n", "", "", -1, "...", new Function1<ReportListItem, CharSequence>() {
                    @Override
                    public CharSequence invoke(ReportListItem item) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        String line = "";
                        if(item instanceof ReportHeaderItem) {
                            // Every header except the one at that list position gets a blank line before it
                            if(!Intrinsics.areEqual(kotlin.collections.CollectionsKt.firstOrNull(entries), item)) {
                                // The check uses equals, so a later header that is equal to the
                                // first entry also gets no blank line.
                                line = "\n";
                            }
                            // A header line is the header template filled with that header's
                            // title.
                            line = Intrinsics.stringPlus(line, strings.formatString(R.string.kMCapp_report_email_tableHeader_ordersFound, ((ReportHeaderItem)item).title));
                        } else if(item instanceof PaymentOptionItem) {
                            // An option line is the name followed by " [", then completed with the
                            // order count and ']'.
                            StringBuilder builder = new StringBuilder();
                            PaymentOptionItem option = (PaymentOptionItem)item;
                            // For example, name Mix with an orderCount of 3 gives "Mix [3]".
                            line = builder.append((Object)option.name).append(" [").append(option.orderCount).append(']').toString();
                        }

                        return line;
                    }
                });
            }
        }

        // The email text template receives the joined lines first and then the URL.
        return this.strings.formatString(R.string.kMCapp_report_email_text, body, url);
    }

    @Override
    public String getRecipient() {
        // No user, or a user with a null email, gives an empty string, never null.
        User user = (User)this.userRepository.getUserLiveData().getValue();
        String recipient;
        if(user != null) {
            String email = user.email;
            recipient = (String)(email != null ? email : "");
        } else {
            recipient = "";
        }

        return recipient;
    }

    @Override
    public LiveData getLiveData() {
        return this.liveData;
    }

    @Override
    public void setLastSentAt(org.threeten.bp.LocalDate date) {
        // The date is stored through the LastReportSentAtPreference entry.
        this.preferences.save(LastReportSentAtPreference.INSTANCE, date);
    }

    @Override
    public String getSubject() {
        // Each end of the range falls back on its own. No calendar, no range, or a null value
        // gives a start 14 days before today and an end of today.
        DateTimeFormatter startFormatter = this.dateUtils;
        AppCalendar calendar = (AppCalendar)this.mainModel.getCalendarLiveData().getValue();
        org.threeten.bp.LocalDate end = null;
        Pair range;
        org.threeten.bp.LocalDate start;
        if(calendar != null && (range = calendar.dateRange) != null) {
            start = (org.threeten.bp.LocalDate)range.getFirst();
        } else {
            start = null;
        }
        String from = startFormatter.formatDayLabel(start == null ? org.threeten.bp.LocalDate.now().plusDays(-14L) : start);
        DateTimeFormatter endFormatter = this.dateUtils;
        // The calendar value is read again for the end date, so each end uses whatever value is
        // current at its own read.
        AppCalendar endCalendar = (AppCalendar)this.mainModel.getCalendarLiveData().getValue();
        if(endCalendar != null) {
            Pair endRange = endCalendar.dateRange;
            if(endRange != null) {
                end = (org.threeten.bp.LocalDate)endRange.getSecond();
            }
        }
        // The two day labels are joined with a plain spaced hyphen and then placed into the
        // subject template.
        String span = from + " - " + endFormatter.formatDayLabel(end == null ? org.threeten.bp.LocalDate.now() : end);
        return this.strings.formatString(R.string.kMCapp_report_email_subject, span);
    }

    @Override
    public org.threeten.bp.LocalDate getLastSentAt() {
        PreferencesStore preferences = this.preferences;
        // Reads the raw JSON straight from the shared preferences key and gets null when the key
        // is absent.
        String string = preferences.preferences.getString("last_report_sent_at", null);
        // Gson returns null for a null string, so a date that was never saved comes back as null.
        Object stored = preferences.gson.fromJson(string, org.threeten.bp.LocalDate.class);
        return (org.threeten.bp.LocalDate)(stored != null ? stored : null);
    }
}
