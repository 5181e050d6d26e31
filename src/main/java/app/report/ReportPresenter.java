/*
 * Fills the report overview once its data is ready: showOverview takes a ReportOverview, hides the
 * loading indicator, writes the two option values and makes the option group visible. host is cast
 * to ReportFragment for every view lookup, so it must be that fragment, and each view that the
 * cache returns as null is skipped.
 */
package app.report;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import analytics.AnalyticsTracker;

import app.activity.StringProvider;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.ReportFragment;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkStateMonitor;

/**
 * Presenter of the report overview. view is the report model shared by the report screens
 * (dates, summary, date-limit flag); host is the fragment.
 */
public final class ReportPresenter {
    public final ReportView view;
    public final ReportHost host;
    public final StringProvider stringProvider;
    public final NetworkStateMonitor networkState;
    public final AnalyticsTracker analytics;

    /**
     * Every argument is required, and the Kotlin null checks reject a null one at construction.
     */
    public ReportPresenter(ReportView view, ReportHost host, StringProvider stringProvider, NetworkStateMonitor networkState, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.view = view;
        this.host = host;
        this.stringProvider = stringProvider;
        this.networkState = networkState;
        this.analytics = analytics;
    }

    /**
     * Shows the order count on the exportable-files option and the total volume on the
     * poured-volume option, and the options themselves.
     */
    public final void showOverview(ReportOverview overview) {
        Intrinsics.checkNotNullParameter(overview, "overview");
        ReportFragment fragment = (ReportFragment) this.host;
        // The indicator is hidden before the values and options appear, so the loading state and
        // the overview are never on screen together.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.getCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.hide();
        }
        TextView exportableFilesValue = (TextView) fragment.getCachedView(R.id.exportableFilesValue);
        if (exportableFilesValue != null) {
            exportableFilesValue.setText(overview.ordersFound);
        }
        TextView talroLiaValue = (TextView) fragment.getCachedView(R.id.talroLiaValue);
        if (talroLiaValue != null) {
            talroLiaValue.setText(overview.talroLia);
        }
        // A ConstraintLayout Group sets the visibility of every view it references, so this one
        // call reveals all the options at once.
        Group mainOptions = (Group) fragment.getCachedView(R.id.mainOptions);
        if (mainOptions != null) {
            ExtensionKt.setVisible(mainOptions, true);
        }
    }
}
