package com.eltara.k.customer.report.files;

import android.os.Bundle;
import android.view.View;

import app.annotation.IntValueAnnotation;
import app.presenters.SignUpPresenter;
import app.report.export.ExportableFileView;

import com.eltara.k.customer.R;
import com.eltara.k.customer.report.ReportPageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exportable files of the report: the report's date span, its job sites with their order
 * counts, and a button that mails a download link. Opened from the report overview
 * (ExportFileAction).
 */
@IntValueAnnotation(R.layout.fragment_exportable_file)
public final class ExportableFileFragment extends ReportPageFragment implements ExportableFileView {
    public static final int DEFAULT_FLAG = 0;

    public SignUpPresenter presenter;

    /**
     * Throws when the presenter has not been injected before first use.
     */
    public final SignUpPresenter getPresenter() {
        SignUpPresenter signUpPresenter = this.presenter;
        if (signUpPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return signUpPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onViewCreated();
    }

    public final void hideReportItems() {
        hideView(R.id.reportItems);
    }

    @Override
    public int getVersionCode() {
        return R.string.kMCapp_exportableFile_appBar_title;
    }
}
