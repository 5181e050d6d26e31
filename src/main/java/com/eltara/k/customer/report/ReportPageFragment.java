package com.eltara.k.customer.report;

import android.view.View;

import com.eltara.k.common.app.ui.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common set-up of the pages opened from the report overview (exportable files, poured volume):
 * a cache of the views looked up by id, cleared with the view, and hiding a list by id.
 */
public abstract class ReportPageFragment extends BaseFragment {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Hides (View.GONE) the view with this id, when the view exists.
     */
    public final void hideView(int id) {
        View view = findCachedView(id);
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(View.GONE);
        }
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
