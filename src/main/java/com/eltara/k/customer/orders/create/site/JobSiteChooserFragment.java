/*
 * Shows the job-site chooser screen. Once the view exists, it subscribes the injected presenter to
 * the site stream from the presenter's data source, scoped to the view lifecycle, and it empties
 * the options menu. The presenter must be assigned before onViewCreated, and the presenter's view
 * must be this fragment, because both are used through unchecked casts. Views found through
 * findCachedView are kept per id until onDestroyView empties the cache.
 */
package com.eltara.k.customer.orders.create.site;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import app.annotation.IntValueAnnotation;

import app.jobsite.chooser.ItemClickListener;
import app.jobsite.chooser.JobSiteChooserView;
import app.jobsite.chooser.SiteChooserObserver;
import app.jobsite.chooser.SiteChooserPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@IntValueAnnotation(R.layout.fragment_job_site_chooser)
public final class JobSiteChooserFragment extends BaseFragment implements JobSiteChooserView {

    public static final int STABILITY = 0;

    public ItemClickListener presenter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Removes whatever items the menu holds at this point and inflates nothing, so this screen
        // shows no actions.
        menu.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy just destroyed, so dropping them stops
        // findCachedView from handing out stale views after the view is recreated.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ItemClickListener presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        SiteChooserPresenter siteChooserPresenter = (SiteChooserPresenter) presenter;
        LiveData jalbeVel = siteChooserPresenter.dataSource.observeSites();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so each recreated view registers exactly one new observer instead of stacking them.
        LifecycleOwner viewLifecycleOwner = ((JobSiteChooserFragment) siteChooserPresenter.view).getViewLifecycleOwner();
        jalbeVel.observe(viewLifecycleOwner, new SiteChooserObserver(siteChooserPresenter, 1));
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }

    public View findCachedView(int id) {
        Map<Integer, View> cachedViews = this.viewCache;
        View cachedView = cachedViews.get(id);
        if (cachedView == null) {
            View rootView = getView();
            // With no root view (before onCreateView or after the view is gone), the method
            // returns null and caches nothing; a failed lookup is also not cached, so later calls
            // search again.
            if (rootView != null) {
                cachedView = rootView.findViewById(id);
                if (cachedView != null) {
                    cachedViews.put(id, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }
        return cachedView;
    }
}
