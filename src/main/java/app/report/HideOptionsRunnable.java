/*
 * Hides the report's options through the presenter's view when run. ReportObserver hands one to
 * the loading indicator's error state, with kind 0 when online and kind 1 when offline; both kinds
 * do the same thing.
 */
package app.report;

import com.eltara.k.customer.report.ReportFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideOptionsRunnable implements Runnable {

    public final    ReportFragment fragment;
    public final    int kind;

    public HideOptionsRunnable(ReportFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ReportFragment reportFragment;

        switch (this.kind) {
            case 0: {
                reportFragment = this.fragment;
                int value = ReportFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                // The presenter is looked up when the runnable runs, not when it is created.
                reportFragment.getPresenter().view.setOptionsVisible(false);
                return;
            }

            default: {
                reportFragment = this.fragment;
                int value = ReportFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                reportFragment.getPresenter().view.setOptionsVisible(false);
                return;
            }
        }
    }
}
