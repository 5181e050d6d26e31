/*
 * Serves as one LiveData observer class for four report streams, chosen by kind. Kind 0 reacts to
 * the selected calendar, 1 writes the start and end date strings into the date fields, 2 renders
 * the summary's load state, and any other kind reacts to the date range limit flag. Every branch
 * reaches the view, host fragment, string provider and network state through the presenter it was
 * built with. Each branch casts the untyped value to the type its stream emits, so an observer
 * must be registered with the kind that matches its LiveData.
 */
package app.report;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.ReportFragment;

import app.calendar.presenter.AppCalendar;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import org.threeten.bp.LocalDate;

import ui.feedback.SnackbarHelper;

public final class ReportObserver implements Observer {

    public final ReportPresenter presenter;
    /**
     * Selects which stream this observer handles; values other than 0, 1 and 2 leave the switch
     * and reach the date limit handling below it.
     */
    public final   int kind;

    public ReportObserver(ReportPresenter reportPresenter, int i) {
        this.kind = i;
        this.presenter = reportPresenter;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                ReportPresenter reportPresenter = this.presenter;
                AppCalendar calendar = (AppCalendar)o;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                // A cleared calendar, or one without a range, leaves the report untouched.
                if (calendar == null) {
                    return;
                }
                Pair<LocalDate, LocalDate> dateRange = calendar.dateRange;
                if (dateRange == null) {
                    return;
                }
                // A reload is requested first, then the summary the view currently holds is
                // compared with the new range.
                reportPresenter.view.reloadSummary();
                ReportOverview value = LiveDataResultKt.getValueOrNull(reportPresenter.view.observeSummary());
                // A missing summary counts as a mismatch. Mask 1 makes the defaults helper ignore
                // the false argument, so choosing a range that differs from the summary's range
                // calls setOptionsVisible(true).
                if (!Intrinsics.areEqual(value == null ? null : value.dateRange, dateRange)) {
                    ReportView.Defaults.setOptionsVisibleDefaults(reportPresenter.view, false, 1, null);
                }
                return;
            }
            case 1: {
                ReportPresenter reportPresenter = this.presenter;
                Pair dates = (Pair)o;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                // A null pair leaves both fields unchanged; each field is written only if its
                // cached view is found.
                if (dates != null) {
                    ReportHost reportHost = reportPresenter.host;
                    String str = (String)dates.getFirst();
                    ReportFragment reportFragment = (ReportFragment)reportHost;
                    Objects.requireNonNull(reportFragment);
                    Intrinsics.checkNotNullParameter(str, "date");
                    EditText editText = (TextInputEditText)reportFragment.getCachedView(R.id.startDate);
                    if (editText != null) {
                        editText.setText(str);
                    }
                    reportHost = reportPresenter.host;
                    str = (String)dates.getSecond();
                    reportFragment = (ReportFragment)reportHost;
                    Objects.requireNonNull(reportFragment);
                    Intrinsics.checkNotNullParameter(str, "date");
                    editText = (TextInputEditText)reportFragment.getCachedView(R.id.endDate);
                    if (editText != null) {
                        editText.setText(str);
                    }
                }
                return;
            }
            case 2: {
                ReportPresenter reportPresenter = this.presenter;
                ViewState state = (ViewState)o;
                Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
                Unit unit = null;
                // A successful load passes the overview to showOverview and ends.
                if (state instanceof SuccessResult) {
                    reportPresenter.showOverview((ReportOverview)((SuccessResult)state).result);
                    return;
                }
                if (state instanceof LoadingState) {
                    // A loading state that still carries an error shows the retry option instead
                    // of the loading text; unit records that this path ran.
                    if (state.getError() != null) {
                        ((BackgroundLoadingIndicator)((ReportFragment)reportPresenter.host).getCachedView(R.id.loadingIndicator)).showRetryOption();
                        unit = Unit.INSTANCE;
                    }
                    // Otherwise the exportable files value and the talroLia value both show the
                    // same loading text.
                    if (unit == null) {
                        ReportHost reportHost = reportPresenter.host;
                        String loadingText = reportPresenter.stringProvider.getString(R.string.kMCapp_report_listElement_loadingContent);
                        ReportFragment reportFragment = (ReportFragment)reportHost;
                        Objects.requireNonNull(reportFragment);
                        Intrinsics.checkNotNullParameter(loadingText, "ordersFound");
                        TextView textView = (TextView)reportFragment.getCachedView(R.id.exportableFilesValue);
                        if (textView != null) {
                            textView.setText(loadingText);
                        }
                        reportHost = reportPresenter.host;
                        String loadingText1 = reportPresenter.stringProvider.getString(R.string.kMCapp_report_listElement_loadingContent);
                        reportFragment = (ReportFragment)reportHost;
                        Objects.requireNonNull(reportFragment);
                        Intrinsics.checkNotNullParameter(loadingText1, "talroLia");
                        TextView textView2 = (TextView)reportFragment.getCachedView(R.id.talroLiaValue);
                        if (textView2 != null) {
                            textView2.setText(loadingText1);
                        }
                    }
                    return;
                }
                if (state instanceof ErrorState) {
                    // On error the main options group is hidden before the indicator shows its
                    // error state.
                    Group group = (Group)((ReportFragment)reportPresenter.host).getCachedView(R.id.mainOptions);
                    if (group != null) {
                        ExtensionKt.setVisible(group, false);
                    }
                    // Online and offline errors differ only in the flag passed to showErrorState
                    // and in the runnable's kind; either runnable hides the options when run.
                    if (reportPresenter.networkState.isOnline()) {
                        ReportFragment reportFragment = (ReportFragment)reportPresenter.host;
                        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)reportFragment.getCachedView(R.id.loadingIndicator);
                        HideOptionsRunnable retry = new HideOptionsRunnable(reportFragment, 0);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, true);
                    } else {
                        ReportFragment reportFragment = (ReportFragment)reportPresenter.host;
                        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator)reportFragment.getCachedView(R.id.loadingIndicator);
                        HideOptionsRunnable retry = new HideOptionsRunnable(reportFragment, 1);
                        Objects.requireNonNull(indicator);
                        indicator.showErrorState(retry, false);
                    }
                    return;
                }
                // A null state, or any other state type, is ignored.
                return;
            }
        }
        // Reached only by kinds other than 0, 1 and 2, because every case above returns.
        ReportPresenter reportPresenter = this.presenter;
        Boolean bool = (Boolean)o;
        Intrinsics.checkNotNullParameter(reportPresenter, "this$0");
        // Only an explicit TRUE acts; FALSE and null are ignored.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Loading is switched off, then the limit message is shown as a snackbar on the
            // fragment's root view.
            reportPresenter.view.setLoading(false);
            ReportHost reportHost = reportPresenter.host;
            String str = reportPresenter.stringProvider.getString(R.string.kMCapp_report_snackbar_dateRangeLimit);
            ReportFragment reportFragment = (ReportFragment)reportHost;
            Objects.requireNonNull(reportFragment);
            Intrinsics.checkNotNullParameter(str, "message");
            dagger.Lazy<SnackbarHelper> snackbarUtils = reportFragment.snackbarUtils;
            // If the field was never set, reading it throws an uninitialized property exception
            // that names snackbarUtils.
            if (snackbarUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
                throw null;
            }
            Object helper = snackbarUtils.get();
            Intrinsics.checkNotNullExpressionValue(helper, "snackbarUtils.get()");
            SnackbarHelper.showSnackbarDefaults$default((SnackbarHelper)helper, reportFragment.getView(), str, null, false, 0, null, 60);
        }
    }
}
