/*
 * Foreman filter screen on top of FilterFragment. Its FilterActions presenter is both the finish
 * listener called once the view is created and the listener handed to the list adapter. The
 * presenter field is public and is not assigned in this class.
 */
package com.eltara.k.customer.filter.foreman;

import android.view.View;

import adapters.BindingDelegate;
import app.callback2.FinishListener;
import filter.chips.FilterActions;
import filter.chips.FilterView;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.filter.base.FilterFragment;
import app.jobsite.view.JobsiteItemDelegate;
import app.jobsite.view.SelectableItemsHeaderDelegate;
import app.jobsite.view.SelectedItemsBinder;
import app.jobsite.view.UnknownProfileItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ForemanFragment extends FilterFragment implements FilterView {
    public FilterActions presenter;
    public Map<Integer, View> viewCache5 = new LinkedHashMap();

    @Override
    public FinishListener getPresenter() {
        // Returns whatever presenter was set, possibly null; FilterFragment calls onFinished on
        // it.
        FilterActions filterActions = this.presenter;
        return filterActions;
    }

    @Override
    public CommonBindingListAdapter createAdapter(List data) {
        FilterActions filterActions = this.presenter;
        // Same delegates as the job-site screen plus UnknownProfileItem.FACTORY, so this list can
        // also show that item type.
        return new CommonBindingListAdapter(data, filterActions, lifecycleOwner(), new BindingDelegate[]{new SelectableItemsHeaderDelegate(), new JobsiteItemDelegate(), new SelectedItemsBinder(), UnknownProfileItem.FACTORY});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache5.clear();
    }

    @Override
    public void clearCachedViews() {
        // Replaces the base version, so FilterFragment.onDestroyView clears viewCache5 here, not
        // the base viewCache.
        this.viewCache5.clear();
    }
}
