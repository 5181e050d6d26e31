package com.eltara.k.customer.report.volume;

import android.os.Bundle;
import android.view.View;

import app.annotation.IntValueAnnotation;

import com.eltara.k.customer.R;
import com.eltara.k.customer.report.ReportPageFragment;

import kotlin.jvm.internal.Intrinsics;

import tr.TalroLiaPresenter;
import tr.TalroLiaView;

/**
 * Poured volume of the report's orders per day, week or month (chips in periodChooser), with the
 * report's date span on top. Opened from the report overview (ExportVolumeAction).
 */
@IntValueAnnotation(R.layout.fragment_poured_volume)
public final class TalroLiaFragment extends ReportPageFragment implements TalroLiaView {
    public static final int DEFAULT_FLAG = 0;

    public TalroLiaPresenter presenter;

    /**
     * Throws when the presenter has not been injected before first use.
     */
    public final TalroLiaPresenter getPresenter() {
        TalroLiaPresenter talroLiaPresenter = this.presenter;
        if (talroLiaPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return talroLiaPresenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Wires the period chips and observes the volumes and the date span with the view's
        // lifecycle.
        getPresenter().onPeriodChanged();
    }

    @Override
    public void hideVolumes() {
        hideView(R.id.volumes);
    }

    @Override
    public int getVersionCode() {
        return R.string.kMCapp_talroLia_appBar_title;
    }
}
