/*
 * Drives the address search list: bindViews either reselects the current address or asks
 * AddressChooserViewModel to resolve the picked row, and observeItem watches that resolution
 * through a ResultObserver bound to the view's lifecycle owner. A resolved address becomes the
 * selection, and a failure shows a retry dialog whose action calls observeItem again with the same
 * item. The view model and view are kept here as typed fields as well as being handed to
 * SearchPresenterBase.
 */
package app.address.list;

import android.view.View;

import app.address2.LocalAddress;
import dagger.Lazy;
import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;
import app.orders.address.AddressChooserViewModel;
import app.search2.SearchPresenterBase;

import com.eltara.k.customer.orders.create.api.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkStateMonitor;

import java.util.List;

public final class AddressListPresenter extends SearchPresenterBase<AddressListItem> implements AddressItemCallbacks {
    public final AddressChooserViewModel model;
    public final AddressItemListener addressView;

    public AddressListPresenter(AddressChooserViewModel addressChooserViewModel, AddressItemListener addressItemListener, NetworkStateMonitor networkStateMonitor, Lazy<OrderTitleSource> addressSource, Lazy<JobSiteSource> addressSource2) {
        super(addressItemListener, addressChooserViewModel, addressSource, addressSource2, networkStateMonitor);
        Intrinsics.checkNotNullParameter(addressItemListener, "view");
        Intrinsics.checkNotNullParameter(networkStateMonitor, "networkStateHelper");
        Intrinsics.checkNotNullParameter(addressSource, "searchModel");
        Intrinsics.checkNotNullParameter(addressSource2, "jobSiteProvider");
        this.model = addressChooserViewModel;
        this.addressView = addressItemListener;
    }

    @Override
    public boolean isEmptyResult(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Always reports false, so no result list, even an empty one, counts as empty here.
        return false;
    }

    public final void observeItem(AddressListItem addressListItem) {
        // Each call starts a fresh resolution and registers a new ResultObserver; the view must be
        // a SearchFragment or the cast throws.
        this.model.resolveSuggestion(addressListItem).observe(((SearchFragment) this.addressView).getLifecycleOwner(), new ResultObserver(this, addressListItem));
    }

    @Override
    public void bindViews(AddressListItem item, View[] sharedTransitionViews) {
        AddressListItem addressListItem = (AddressListItem) item;
        Intrinsics.checkNotNullParameter(addressListItem, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        // Section ordinal 3 reselects the current address; every other section resolves the clicked item.
        switch (addressListItem.type.ordinal()) {
            case 3:
                AddressChooserViewModel model = this.model;
                // Feeds the current selection back into selectAddress; the cast is unchecked, so
                // this passes null when nothing is selected.
                model.selectAddress((LocalAddress) model.getSelectedAddress().getValue());
                break;
            default:
                // Clears the location-error flag before a new resolution of the clicked row
                // begins.
                this.model.setLocationErrorShown(false);
                observeItem(addressListItem);
                break;
        }
    }
}
