package com.eltara.k.customer.report.files;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.annotation.IntValueAnnotation;
import app.presenters.SignUpPresenter;
import app.report.export.ExportableFileView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exportable files of the report (H2): the report's date span, its job sites with their order
 * counts, and a button that mails a download link. Opened from the report overview
 * (ExportFileAction).
 */
@IntValueAnnotation(R.layout.fragment_exportable_file)
public final class ExportableFileFragment extends BaseFragment implements ExportableFileView {
    public static final int DEFAULT_FLAG = 0;

    public SignUpPresenter presenter;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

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
        RecyclerView reportItems = (RecyclerView) findCachedView(R.id.reportItems);
        if (reportItems != null) {
            // 8 is View.GONE.
            reportItems.setVisibility(8);
        }
    }

    @Override
    public int getVersionCode() {
        return R.string.kMCapp_exportableFile_appBar_title;
    }

    @Override
    public void clearCachedViews() {
        _$_findViewCache.clear();
    }

    /**
     * Returns null before the view exists or when the id is missing; misses are not cached.
     */
    public View findCachedView(int id) {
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
