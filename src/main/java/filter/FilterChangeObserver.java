/*
 * LiveData observer that passes changes from the filter presenter's sources on to the presenter.
 * One class serves all four subscriptions made in onFinished, told apart by observerId. The
 * selection, search-chip and profile-filter sources only rebuild the chips. The site-result source
 * also drives the loading indicator's progress and error states.
 */
package filter;

import androidx.lifecycle.Observer;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.filter.base.FilterFragment;

import network.ErrorState;
import network.LoadingState;
import network.ViewState;

import signin.coroutines.ActionRunnable;

public final class FilterChangeObserver implements Observer {
    // Selects which of the presenter's observed sources this instance reacts to
    public final int observerId;
    public final FilterPresenterImpl presenter;

    public FilterChangeObserver(FilterPresenterImpl presenter, int observerId) {
        this.observerId = observerId;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        // Ids 0 and 2 and any other value, including the 3 used for profile filters, rebuild the
        // chips; only id 1 reads the value itself.
        switch (this.observerId) {
            case 0:
                this.presenter.updateChips();
                return;
            case 1:
                ViewState result = (ViewState) value;
                if (result != null) {
                    // A present value wins over the state's type, so loaded data always rebuilds
                    // the chips; loading and error are checked only when it is null, and a null
                    // ViewState is ignored.
                    if (result.getValue() != null) {
                        this.presenter.updateChips();
                    } else if (result instanceof LoadingState) {
                        ((FilterFragment) this.presenter.view).getBinding().loadingIndicator.showLoading();
                    } else if (result instanceof ErrorState) {
                        // Online failures get a retry from ReloadJalbeVelAction with true as the
                        // second argument; offline failures use ReloadFilterAction with false.
                        if (this.presenter.networkState.isOnline()) {
                            ReloadJalbeVelAction retry = new ReloadJalbeVelAction(this.presenter);
                            BackgroundLoadingIndicator indicator = ((FilterFragment) this.presenter.view).getBinding().loadingIndicator;
                            indicator.showErrorState(new ActionRunnable(retry, 4), true);
                        } else {
                            ReloadFilterAction retry = new ReloadFilterAction(this.presenter);
                            BackgroundLoadingIndicator indicator = ((FilterFragment) this.presenter.view).getBinding().loadingIndicator;
                            indicator.showErrorState(new ActionRunnable(retry, 5), false);
                        }
                    }
                }
                return;
            case 2:
                this.presenter.updateChips();
                return;
            default:
                this.presenter.updateChips();
        }
    }
}
