/*
 * Drives the exportable-file screen through three states: showLoading and showError hide the
 * report items and put the background indicator into its loading or error mode, while showReport
 * hides the indicator and fills the list. onViewCreated connects the screen's two LiveData sources
 * to ReportEventObserver instances that carry this presenter, and binds the send button. Every
 * method casts host to ExportableFileFragment and finds its views through findCachedView, skipping
 * any view that the lookup returns as null.
 */
package app.presenters;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.report.ReportView;
import app.report.export.ExportableFileRunnable;
import app.report.export.ExportableFileView;
import app.report.export.ReportEmailContract;
import app.report.export.ReportEventObserver;
import app.report.export.ReportItemAdapter;
import app.report.export.SendReportAction;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.report.files.ExportableFileFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkStateMonitor;

/**
 * Presenter of the exportable-file screen: lists the report's job sites with their order
 * counts, shows the report's date span, and on "send" requests a download link and hands it to
 * an e-mail app (ReportEventObserver).
 */
public final class SignUpPresenter {
    public final ExportableFileView host;
    public final ReportView reportView;
    public final ReportEmailContract emailContract;
    public final AnalyticsTracker analytics;
    public final NetworkStateMonitor networkMonitor;

    /**
     * All five collaborators are required, so a null one fails here at the Kotlin null check
     * rather than on first use.
     */
    public SignUpPresenter(ExportableFileView host, ReportView reportView, ReportEmailContract emailContract, AnalyticsTracker analytics, NetworkStateMonitor networkMonitor) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(reportView, "reportView");
        Intrinsics.checkNotNullParameter(emailContract, "emailContract");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(networkMonitor, "networkMonitor");
        this.host = host;
        this.reportView = reportView;
        this.emailContract = emailContract;
        this.analytics = analytics;
        this.networkMonitor = networkMonitor;
    }

    /**
     * Observes the job-site list (kind 0) and the date span (kind 1) with the view's lifecycle and
     * wires the send button.
     */
    public final void onViewCreated() {
        ExportableFileFragment fragment = (ExportableFileFragment) this.host;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Both observers are tied to the view's lifecycle owner rather than to the fragment, so
        // LiveData drops them when the view is destroyed, and a recreated view registers fresh
        // ones on the next call.
        this.emailContract.getLiveData().observe(viewLifecycleOwner, new ReportEventObserver(this, 0));
        this.reportView.observeDateStrings().observe(viewLifecycleOwner, new ReportEventObserver(this, 1));
        Button send = (Button) fragment.findCachedView(R.id.sendReport);
        if (send != null) {
            ExtensionKt.setOnClick(send, new SendReportAction(fragment));
        }
    }

    /**
     * Replaces the loading indicator with the list. A new ReportItemAdapter is set on every call,
     * and send is enabled only for a non-empty list, so a report with 0 sites leaves it disabled.
     */
    public final void showReport(List items) {
        ExportableFileFragment fragment = (ExportableFileFragment) this.host;
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.hide();
        }
        RecyclerView reportItems = (RecyclerView) fragment.findCachedView(R.id.reportItems);
        if (reportItems != null) {
            // 0 is View.VISIBLE.
            reportItems.setVisibility(View.VISIBLE);
            // The layout manager is created only once, so repeated calls reuse the existing one.
            if (reportItems.getLayoutManager() == null) {
                reportItems.setLayoutManager(new LinearLayoutManager(reportItems.getContext()));
            }
            reportItems.setAdapter(new ReportItemAdapter(items, null));
        }
        View send = fragment.findCachedView(R.id.sendReport);
        if (send != null) {
            send.setEnabled(!items.isEmpty());
        }
    }

    public final void showLoading() {
        ExportableFileFragment fragment = (ExportableFileFragment) this.host;
        // Items are hidden before the indicator shows, so rows from an earlier report do not stay
        // visible under the spinner.
        fragment.hideReportItems();
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showLoading();
        }
    }

    /**
     * The retry closes the options of the report overview, as ExportableFileRunnable does; the
     * indicator shows "unable to connect" when online, else the offline screen.
     */
    public final void showError() {
        ExportableFileFragment fragment = (ExportableFileFragment) this.host;
        fragment.hideReportItems();
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            // Connectivity is read once, here. Online gives the retry runnable kind 0 and the
            // indicator true, and offline gives kind 1 and false, so both agree for this error.
            boolean online = this.networkMonitor.isOnline();
            indicator.showErrorState(new ExportableFileRunnable(fragment, online ? 0 : 1), online);
        }
    }
}
