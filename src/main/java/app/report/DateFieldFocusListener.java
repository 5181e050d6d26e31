/*
 * Reacts to focus on the report's start or end date field by opening a calendar picker. Kind 0
 * handles the start field and any other kind handles the end field. Both paths ask the presenter's
 * view to mark which end of the range is being chosen. They then build a CalendarFragment titled
 * for that end and ask the hosting BaseActivity to swap it in with slide and fade animations.
 * Losing focus does nothing.
 */
package app.report;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;

import com.eltara.k.customer.R;
import com.eltara.customer.calendar.CalendarFragment;
import com.eltara.customer.calendar.SelectionMode;
import com.eltara.k.customer.report.ReportFragment;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DateFieldFocusListener implements View.OnFocusChangeListener {

    public final    ReportFragment fragment;
    /**
     * 0 means the start date field; any other value is treated as the end date field.
     */
    public final    int kind;

    public DateFieldFocusListener(ReportFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BaseActivity baseActivity;

        switch (this.kind) {
            case 0: {
                ReportFragment reportFragment = this.fragment;
                int value = ReportFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                // Only gaining focus acts; losing focus returns with no side effects.
                if (hasFocus) {
                    ReportPresenter report = reportFragment.getPresenter();

                    // The range field is marked before the calendar is built, so the selection
                    // mode is set even when no BaseActivity is found below.
                    report.view.selectDateRangeField(SelectionMode.DATE_RANGE_START);
                    Fragment host = (ReportFragment) report.host;
                    Objects.requireNonNull(host);
                    CalendarFragment calendarFragment = new CalendarFragment();
                    // The toolbar title goes in as a string resource id under the TOOLBAR_TITLE
                    // key, for CalendarFragment to read from its arguments.
                    Pair[] pairs = new Pair[1];
                    Integer title = R.string.kMCapp_report_starts;
                    pairs[0] = new Pair<>("TOOLBAR_TITLE", title);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    calendarFragment.setArguments(bundle);


                    FragmentActivity it = host.getActivity();
                    // If the activity is not a BaseActivity, which includes a null activity when
                    // the fragment is detached, no calendar is shown.
                    if (it instanceof BaseActivity) {
                        baseActivity = (BaseActivity)it;
                    } else {
                        baseActivity = null;
                    }

                    if (baseActivity != null) {
                        baseActivity.replaceFragment(calendarFragment, true, R.anim.slide_in_up_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
                    }
                }
                return;
            }
            default: {
                ReportFragment reportFragment = this.fragment;
                int value = ReportFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                if (hasFocus) {
                    ReportPresenter report = reportFragment.getPresenter();

                    // Follows the same steps as the start case but selects DATE_RANGE_END and uses
                    // the end title.
                    report.view.selectDateRangeField(SelectionMode.DATE_RANGE_END);
                    Fragment host = (ReportFragment) report.host;
                    Objects.requireNonNull(host);
                    CalendarFragment calendarFragment = new CalendarFragment();
                    Pair[] pairs = new Pair[1];
                    Integer title = R.string.kMCapp_report_ends;
                    pairs[0] = new Pair<>("TOOLBAR_TITLE", title);
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    calendarFragment.setArguments(bundle);


                    FragmentActivity it = host.getActivity();
                    if (it instanceof BaseActivity) {
                        baseActivity = (BaseActivity)it;
                    } else {
                        baseActivity = null;
                    }

                    if (baseActivity != null) {
                        baseActivity.replaceFragment(calendarFragment, true, R.anim.slide_in_up_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
                    }
                }
                return;
            }
        }
    }
}
