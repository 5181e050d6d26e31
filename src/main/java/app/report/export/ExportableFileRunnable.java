/*
 * Hides the report options on the fragment's report view when it runs, for example after being
 * posted to a handler or a view. The variant only picks a switch branch, and both branches hide
 * the options in the same way.
 */
package app.report.export;

import com.eltara.k.customer.report.files.ExportableFileFragment;

import app.report.ReportView;

import kotlin.jvm.internal.Intrinsics;

public final class ExportableFileRunnable implements Runnable {
    public final int variant;
    public final ExportableFileFragment fragment;

    public ExportableFileRunnable(ExportableFileFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.variant) {
            case 0: {
                ExportableFileFragment fragment = this.fragment;
                int flag = ExportableFileFragment.DEFAULT_FLAG;
                // Throws NullPointerException if the fragment is null, before the presenter is
                // read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ReportView)fragment.getPresenter().reportView).setOptionsVisible(false);
                return;
            }
            default: {
                ExportableFileFragment fragment = this.fragment;
                int flag = ExportableFileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ReportView)fragment.getPresenter().reportView).setOptionsVisible(false);
                return;
            }
        }
    }
}
