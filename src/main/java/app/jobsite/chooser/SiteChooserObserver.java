/*
 * Handles two LiveData streams in one observer class, with a kind code set at construction
 * choosing the behaviour. Kind 0 follows the state of one chosen site: it shows or hides loading,
 * stores the site in the presenter's job-site source, redraws the current list so the selection
 * mark moves, and posts a delayed runnable for the fragment. Any other kind follows the site-list
 * state: rows go to the presenter's showSites, while list-less loading and error states hide the
 * list and update the background loading indicator with retry or error options.
 */
package app.jobsite.chooser;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment;

import java.util.List;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import com.eltara.k.customer.orders.create.api.ActionRunnable;

import site.model.Site;

@SuppressWarnings("unchecked")
public final class SiteChooserObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for a single-site state, any other value for the
     * site-list state.
     */
    public final int kind;
    public final SiteChooserPresenter presenter;

    public SiteChooserObserver(SiteChooserPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        // Only kind 0 has a case, and it returns; every other kind falls through to the list
        // handling below the switch.
        switch (kind) {
            case 0: {
                // Result of selecting a single site
                SiteChooserPresenter presenter = this.presenter;
                ViewState state = (ViewState) o;
                if (state instanceof SuccessResult) {
                    ((BaseFragment) presenter.view).hideLoading();
                    // Storing the site here is what showSites later reads to decide which row is
                    // marked selected.
                    presenter.jobSite.getValue().setJobSite((Site) ((SuccessResult) state).result);
                    // Reads the list's current value without observing it; if no list state or no
                    // sites have arrived yet, the rows are not redrawn.
                    ViewState<List<Site>> sitesState = presenter.dataSource.observeSites().getValue();
                    if (sitesState != null) {
                        List<Site> sites = sitesState.getValue();
                        if (sites != null) {
                            presenter.showSites(sites);
                        }
                    }
                    JobSiteChooserFragment fragment = (JobSiteChooserFragment) presenter.view;
                    View view = fragment.getView();
                    if (view != null) {
                        // The runnable is posted 150 ms later, after the redrawn selection; if the
                        // fragment has no view at this moment, nothing is posted.
                        view.postDelayed(new ChooserCloseRunnable(fragment), 150L);
                    }
                } else if (state instanceof LoadingState) {
                    ((BaseFragment) presenter.view).showLoading();
                } else if (state instanceof ErrorState) {
                    ((BaseFragment) presenter.view).hideLoading();
                    // With connectivity a generic network-issue message is shown; without it the
                    // state's throwable is passed to showError.
                    if (presenter.networkStateHelper.isOnline()) {
                        ((BaseFragment) presenter.view).showNetworkIssue();
                    } else {
                        JobSiteChooserView siteChooserView = presenter.view;
                        Throwable throwable = ((ErrorState) state).error;
                        ((BaseFragment) siteChooserView).showError(throwable);
                    }
                }
                return;
            }
        }
        // Result of loading the list of sites
        SiteChooserPresenter presenter = this.presenter;
        ViewState state = (ViewState) o;
        // A null state is ignored, leaving the screen as it was.
        if (state != null) {
            List sites = (List) state.getValue();
            Throwable throwable = state.getError();
            // A state carrying a non-null list is rendered whatever its type, so a loading or
            // error state that still has sites shows rows instead of the indicator.
            if (sites != null) {
                presenter.showSites(sites);
            } else if (state instanceof LoadingState) {
                // Hides the list while no rows exist; showSites sets it visible again.
                View configs = (RecyclerView) ((JobSiteChooserFragment) presenter.view).findCachedView(R.id.configs);
                if (configs != null) {
                    configs.setVisibility(View.GONE);
                }
                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((JobSiteChooserFragment) presenter.view)
                        .findCachedView(R.id.loadingIndicator);
                if (indicator != null) {
                    indicator.showRetryOption();
                }
            } else if (throwable != null) {
                View configs = (RecyclerView) ((JobSiteChooserFragment) presenter.view).findCachedView(R.id.configs);
                if (configs != null) {
                    configs.setVisibility(View.GONE);
                }
                // The online and offline paths differ only in the action class, the code given to
                // ActionRunnable and the boolean given to showErrorState; both actions call
                // dataSource.retry.
                if (presenter.networkStateHelper.isOnline()) {
                    JobSiteChooserView siteChooserView = presenter.view;
                    RetryAction action = new RetryAction(presenter);
                    JobSiteChooserFragment fragment = (JobSiteChooserFragment) siteChooserView;
                    BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedView(R.id.loadingIndicator);
                    if (indicator != null) {
                        indicator.showErrorState(new ActionRunnable(action, 15), true);
                    }
                } else {
                    JobSiteChooserView siteChooserView = presenter.view;
                    ReloadAction action = new ReloadAction(presenter);
                    JobSiteChooserFragment fragment = (JobSiteChooserFragment) siteChooserView;
                    BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) fragment.findCachedView(R.id.loadingIndicator);
                    if (indicator != null) {
                        indicator.showErrorState(new ActionRunnable(action, 14), false);
                    }
                }
            }
        }
    }
}
