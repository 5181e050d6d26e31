/*
 * Job-site filter screen on top of FilterFragment. Its FilterPresenter is both the finish listener
 * called once the view is created and the listener handed to the list adapter. The presenter field
 * is public and is not assigned here.
 */
package com.eltara.k.customer.filter.site;

import android.view.View;

import adapters.BindingDelegate;
import app.callback2.FinishListener;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.filter.base.FilterFragment;
import filter.FilterPresenter;
import filter.JobSiteView;
import app.jobsite.view.JobsiteItemDelegate;
import app.jobsite.view.SelectableItemsHeaderDelegate;
import app.jobsite.view.SelectedItemsBinder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JobSiteFragment extends FilterFragment implements JobSiteView {
    public FilterPresenter presenter;
    public Map<Integer, View> viewCache6 = new LinkedHashMap();

    @Override
    public FinishListener getPresenter() {
        // May be null if nothing set the field before onViewCreated.
        FilterPresenter filterPresenter = this.presenter;
        return filterPresenter;
    }

    @Override
    public CommonBindingListAdapter createAdapter(List data) {
        FilterPresenter filterPresenter = this.presenter;
        // Header, job-site item and selected-items delegates; unlike the foreman screen there is
        // no unknown-profile delegate.
        return new CommonBindingListAdapter(data, filterPresenter, lifecycleOwner(), new BindingDelegate[]{new SelectableItemsHeaderDelegate(), new JobsiteItemDelegate(), new SelectedItemsBinder()});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache6.clear();
    }

    @Override
    public void clearCachedViews() {
        // Replaces the base version, so FilterFragment.onDestroyView clears viewCache6 here rather
        // than the base viewCache.
        this.viewCache6.clear();
    }
}
