/*
 * Handles the report's poured volume entry. When a calendar with a date range is selected, it logs
 * a poured_volume event carrying the range's day count. Whether or not anything was logged, it
 * then asks the hosting BaseActivity to show TalroLiaFragment. Presenter, view and host are all
 * reached through the fragment passed in.
 */
package app.report;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import app.activity.BaseActivity;
import app.calendar.presenter.AppCalendar;

import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.report.volume.TalroLiaFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;

import order.FlowUtils;

public final class ExportVolumeAction extends Lambda implements Function0 {

    public final   ReportFragment fragment;

    public ExportVolumeAction(ReportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BaseActivity baseActivity;

        ReportPresenter presenter = this.fragment.getPresenter();

        AppCalendar appCalendar = (AppCalendar) presenter.view.getCalendarLiveData().getValue();
        // The event needs both the calendar and its range; without either, only the navigation
        // below runs.
        if (appCalendar != null) {
            Pair<LocalDate, LocalDate> dateRange = appCalendar.dateRange;
            if (dateRange != null) {
                long dateRangeKey = FlowUtils.getDayCount(dateRange);
                AnalyticsTracker.logEventDefaults(presenter.analytics, "poured_volume", dateRangeKey, null, null, null, 28);
            }
        }
        ReportFragment it = (ReportFragment) presenter.host;

        FragmentActivity activity = it.getActivity();
        // A null activity, or one that is not a BaseActivity, leaves the report as it is.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity)activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            baseActivity.showFragment(new TalroLiaFragment());
        }
        return Unit.INSTANCE;
    }
}
