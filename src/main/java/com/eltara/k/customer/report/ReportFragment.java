/*
 * Shows the report overview. Its two date fields are kept from raising the soft keyboard, and four
 * presenter streams are observed for the life of the view. Focus listeners go on both date fields
 * and click handlers on two export rows. When saved state is restored, a summary that already
 * loaded successfully is shown again. onDestroyView removes the focus listeners before the parent
 * teardown, while the fields can still be found through the cache.
 */
package com.eltara.k.customer.report;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.annotation.IntValueAnnotation;

import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import ui.feedback.SnackbarHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.Lazy;

import app.report.DateFieldFocusListener;
import app.report.ExportFileAction;
import app.report.ExportVolumeAction;
import app.report.ReportObserver;
import app.report.ReportOverview;
import app.report.ReportPresenter;
import app.report.ReportHost;

import network.SuccessResult;
import network.ViewState;

@IntValueAnnotation(R.layout.fragment_report_overview)
public final class ReportFragment extends BaseFragment implements ReportHost {
    public static final int DEFAULT_VALUE = 0;
    public ReportPresenter presenter;
    /**
     * A dagger Lazy: the helper is created on the first get() and the same instance is returned
     * afterwards.
     */
    public Lazy<SnackbarHelper> snackbarUtils;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * getViewLifecycleOwner throws when no view exists, so this may only be called between view
     * creation and destruction.
     */
    public LifecycleOwner getNonNullViewLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        return viewLifecycleOwner;
    }

    public final ReportPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached before super.onDestroyView and before the cache is cleared, while
        // the fields can still be looked up; each listener holds this fragment.
        EditText endDateText = (TextInputEditText) getCachedView(R.id.endDate);
        if (endDateText != null) {
            endDateText.setOnFocusChangeListener(null);
        }
        EditText startDateText = (TextInputEditText) getCachedView(R.id.startDate);
        if (startDateText != null) {
            startDateText.setOnFocusChangeListener(null);
        }
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText endDateText = (TextInputEditText) getCachedView(R.id.endDate);
        if (endDateText != null) {
            // Focus on a date field does not open the keyboard; the focus listeners set below
            // handle it instead.
            endDateText.setShowSoftInputOnFocus(false);
        }
        EditText startDateText = (TextInputEditText) getCachedView(R.id.startDate);
        if (startDateText != null) {
            startDateText.setShowSoftInputOnFocus(false);
        }
        ReportPresenter reportPresenter = getPresenter();
        // The four streams share one observer type that is told apart by its selector argument.
        // All four are bound to the view lifecycle, so they stop when the view is destroyed.
        reportPresenter.view.observeSummary().observe(((ReportFragment) reportPresenter.host).getNonNullViewLifecycleOwner(), new ReportObserver(reportPresenter, 2));
        reportPresenter.view.observeDateStrings().observe(((ReportFragment) reportPresenter.host).getNonNullViewLifecycleOwner(), new ReportObserver(reportPresenter, 1));
        reportPresenter.view.getCalendarLiveData().observe(((ReportFragment) reportPresenter.host).getNonNullViewLifecycleOwner(), new ReportObserver(reportPresenter, 0));
        reportPresenter.view.observeDateLimitReached().observe(((ReportFragment) reportPresenter.host).getNonNullViewLifecycleOwner(), new ReportObserver(reportPresenter, 3));
        ReportFragment reportView = (ReportFragment) reportPresenter.host;
        EditText startFocusText = (TextInputEditText) reportView.getCachedView(R.id.startDate);
        if (startFocusText != null) {
            // Start and end fields get the same listener type with selectors 0 and 1.
            startFocusText.setOnFocusChangeListener(new DateFieldFocusListener(reportView, 0));
        }
        EditText endFocusText = (TextInputEditText) reportView.getCachedView(R.id.endDate);
        if (endFocusText != null) {
            endFocusText.setOnFocusChangeListener(new DateFieldFocusListener(reportView, 1));
        }
        ConstraintLayout exportableFiles = (ConstraintLayout) reportView.getCachedView(R.id.exportableFiles);
        ExtensionKt.setOnClick(exportableFiles, new ExportFileAction(reportView));
        ConstraintLayout talroLia = (ConstraintLayout) reportView.getCachedView(R.id.talroLia);
        ExtensionKt.setOnClick(talroLia, new ExportVolumeAction(reportView));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ReportPresenter reportPresenter = getPresenter();
        // Runs after onViewCreated. Only a SuccessResult summary is shown again; null or any other
        // state is ignored.
        ViewState<ReportOverview> overviewState = (ViewState) reportPresenter.view.observeSummary().getValue();
        if (overviewState instanceof SuccessResult) {
            reportPresenter.showOverview((ReportOverview) ((SuccessResult) overviewState).result);
        }
    }

    @Override
    public int getVersionCode() {
        // Returns the same string resource as the activity's IntValueMarker annotation.
        return R.string.kMCapp_menu_report;
    }

    @Override
    public void clearCachedViews() {
        _$_findViewCache.clear();
    }

    /**
     * Returns a cached view if present; otherwise it searches the fragment's root and caches only
     * a found view, returning null when no view exists or the id is absent.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
