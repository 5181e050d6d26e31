package com.eltara.k.customer.report.volume;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.annotation.IntValueAnnotation;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import tr.TalroLiaPresenter;
import tr.TalroLiaView;

/**
 * Poured volume of the report's orders per day, week or month (chips in periodChooser), with the
 * report's date span on top. Opened from the report overview (ExportVolumeAction).
 */
@IntValueAnnotation(R.layout.fragment_poured_volume)
public final class TalroLiaFragment extends BaseFragment implements TalroLiaView {
    public static final int DEFAULT_FLAG = 0;

    public TalroLiaPresenter presenter;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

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
        RecyclerView volumes = (RecyclerView) findCachedView(R.id.volumes);
        if (volumes != null) {
            // 8 is View.GONE.
            volumes.setVisibility(8);
        }
    }

    @Override
    public int getVersionCode() {
        return R.string.kMCapp_talroLia_appBar_title;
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
