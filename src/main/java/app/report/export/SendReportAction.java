/*
 * Runs when the user asks to send the report. It needs a current summary from the report view, and
 * without one it does nothing. Otherwise it logs a send_report event with the days since the last
 * send and records today as the new last-sent date. It then observes the order export for the
 * summary's file orders with a variant 2 ReportEventObserver, which shows loading and opens the
 * email chooser on success.
 */
package app.report.export;

import com.eltara.k.customer.report.files.ExportableFileFragment;

import analytics.AnalyticsTracker;
import app.presenters.SignUpPresenter;
import app.report.ReportOverview;
import app.report.ReportView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import network.LiveDataResultKt;

public final class SendReportAction extends Lambda implements Function0 {
    public final ExportableFileFragment fragment;

    public SendReportAction(ExportableFileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        SignUpPresenter presenter = fragment.getPresenter();
        ReportOverview overview = LiveDataResultKt.getValueOrNull(((ReportView) presenter.reportView).observeSummary());
        if (overview != null) {
            AnalyticsTracker analytics = (AnalyticsTracker) presenter.analytics;
            org.threeten.bp.LocalDate lastSentAt = presenter.emailContract.getLastSentAt();
            Long days;
            // If there was no earlier send, the days value is null.
            if(lastSentAt == null) {
                days = null;
            }
            else {
                org.threeten.bp.temporal.ChronoUnit unit = org.threeten.bp.temporal.ChronoUnit.DAYS;
                org.threeten.bp.LocalDate now = org.threeten.bp.LocalDate.now();
                Objects.requireNonNull(unit);
                // Counts whole days from the last send to today, giving 3 for a send three days
                // ago. This is read before today's date replaces the stored value below.
                days = lastSentAt.until(now, unit);
            }
            AnalyticsTracker.trackEvent(analytics, "send_report", null, days, null, null, 26);
            presenter.emailContract.setLastSentAt(org.threeten.bp.LocalDate.now());
            // Observing with the view lifecycle owner stops updates once the fragment's view is
            // destroyed.
            presenter.reportView.observeOrdersFor(overview.fileOrders).observe(((ExportableFileFragment) presenter.host).getViewLifecycleOwner(), new ReportEventObserver(presenter, 2));
        }
        return Unit.INSTANCE;
    }
}
