/*
 * Routes changes from the four view model streams that FilterPresenter.onFinished subscribes to,
 * picking a handler by the kind value. Three handlers ignore the new value and call rebuildItems,
 * which rereads every stream itself. The job site results handler also drives the loading
 * indicator: a loading state shows progress, and an error shows an error state whose retry action
 * depends on whether the network is online.
 */
package filter.chips;

import androidx.lifecycle.Observer;

import signin.coroutines.ActionRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.eltara.k.customer.filter.base.FilterFragment;

import java.util.List;

import network.ErrorState;
import network.LoadingState;
import network.ViewState;

public final class PresenterObserver implements Observer {

    /**
     * Set by onFinished: 0 for selected profiles, 1 for job site results, 2 for job site filters;
     * any other value, passed as 3, falls to the solbeza handler.
     */
    public final int kind;

    public final FilterPresenter presenter;

    @Override
    public void onChanged(Object object1) {
        switch(kind)
        {
            case 0:
                this.label(object1);
                break;
            case 1:
                this.jobsite_results(object1);
                break;
            case 2:
                this.contract(object1);
                break;
            default:
                this.selectedates_items(object1);
                break;
        }
    }

    public void contract (Object object1)
    {
        final List it = (List)object1;
        Intrinsics.checkNotNullParameter(this.presenter, "this$0");
        this.presenter.rebuildItems();
    }

    /**
     * A null state is ignored. A state with no value that is neither loading nor error leaves the
     * screen unchanged.
     */
    public void jobsite_results (Object object1)
    {
        ViewState viewstate = (ViewState)object1;
        Intrinsics.checkNotNullParameter(this.presenter, "this$0");
        if (viewstate != null)
        {
            final List it = (List)viewstate.getValue();
            if (it != null)
            {
                this.presenter.rebuildItems();
            } else
                if (viewstate instanceof LoadingState)
                {
                    ((FilterFragment)this.presenter.view).getBinding().loadingIndicator.showLoading();
                } else
                if (viewstate instanceof ErrorState)
                {
                    // Online errors get a ReloadOnlineAction with the flag true, and offline ones
                    // get a ReloadOfflineAction with false; both actions call showProfileSheet.
                    if (this.presenter.networkState.isOnline())
                    {
                        ((FilterFragment)this.presenter.view).getBinding().loadingIndicator.showErrorState(new ActionRunnable(new ReloadOnlineAction(presenter), 4), true);
                    } else
                    {
                        ((FilterFragment)this.presenter.view).getBinding().loadingIndicator.showErrorState(new ActionRunnable(new ReloadOfflineAction(presenter), 5), false);
                    }
                }
        }
    }

    public void label (Object object1)
    {
        final List it = (List)object1;
        Intrinsics.checkNotNullParameter(this.presenter, "this$0");
        this.presenter.rebuildItems();
    }

    public void selectedates_items (Object object1)
    {
        final List it = (List)object1;
        Intrinsics.checkNotNullParameter(this.presenter, "this$0");
        this.presenter.rebuildItems();
    }

    public PresenterObserver(final FilterPresenter filterPresenter, final int kind) {
        super();
        this.kind = kind;
        this.presenter = filterPresenter;
    }
}
