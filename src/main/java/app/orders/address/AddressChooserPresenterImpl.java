/*
 * Drives the address chooser screen: it holds the view, the view model and lazily fetched stores,
 * and AddressChooserObserver instances call back into its fields and helpers. loadJobSiteLocation
 * and requestCurrentLocation start lookups whose results come back through those observers.
 * refreshSelectedAddress and showDeliveryHint write the selected address and hint into the search
 * model.
 */
package app.orders.address;

import androidx.lifecycle.LiveData;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.address.AddressChooserFragment;

import app.activity.StringProvider;
import app.address2.LocalAddress;
import app.display.AddressFormatter;
import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import network.AppDispatchers;
import network.NetworkStateMonitor;
import network.ViewState;
import site.model.Site;

import kotlin.jvm.internal.Intrinsics;

public final class AddressChooserPresenterImpl implements AddressChooserPresenter {

    public final AppDispatchers coroutineScope;

    /**
     * Each dagger.Lazy is wrapped in a Kotlin Lazy, so the injected object is fetched on the first
     * getValue and then reused; the getters below cast the result back to its type.
     */
    public final Lazy addressProvider;

    public final Lazy jobSiteProvider;

    public final Lazy searchModel;
    public final NetworkStateMonitor networkStateHelper;
    public final StringProvider strings;
    public final AddressFormatter addressFormatter;

    public final AddressChooserView view;

    public final AddressChooserViewModel viewModel;

    public AddressChooserPresenterImpl(
            AddressChooserView view,
            AddressChooserViewModel viewModel,
            dagger.Lazy<SelectedAddressStore> lazyAddressProvider,
            dagger.Lazy<JobSiteSource> lazyJobSiteProvider,
            dagger.Lazy<OrderTitleSource> lazySearchModel,
            AddressFormatter addressFormatter2,
            AppDispatchers coroutineScope2,
            NetworkStateMonitor networkStateHelper,
            StringProvider strings
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazyAddressProvider, "lazyAddressProvider");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.viewModel = viewModel;
        this.addressFormatter = addressFormatter2;
        this.coroutineScope = coroutineScope2;
        this.networkStateHelper = networkStateHelper;
        this.strings = strings;
        Lazy lazy = LazyKt.lazy(new AddressProviderLazy(lazyAddressProvider));

        addressProvider = lazy;
        this.jobSiteProvider = LazyKt.lazy(new JobSiteProviderLazy(lazyJobSiteProvider));

        this.searchModel = LazyKt.lazy(new SearchModelLazy(lazySearchModel));
    }

    public final SelectedAddressStore getAddressProvider() {
        return (SelectedAddressStore)addressProvider.getValue();
    }

    public final OrderTitleSource getSearchModel() {
        return (OrderTitleSource)searchModel.getValue();
    }

    public final void loadJobSiteLocation() {
        // The job site value may be null and is passed on as it is. Results arrive in
        // AddressChooserObserver case 4, bound to the fragment's view lifecycle, and each call
        // registers another observer.
        LiveData<ViewState<LocalAddress>> addressesNearLocation = viewModel.getJobSiteAddresses((Site) ((JobSiteSource) jobSiteProvider.getValue()).getJobSite().getValue());
        AddressChooserView jobAddressesLoading = this.view;
        addressesNearLocation.observe(((AddressChooserFragment) jobAddressesLoading).getViewLifecycleOwner(), new AddressChooserObserver(this, 4));
    }

    public final void requestCurrentLocation() {
        // Updates are requested only while no location is available, so repeated success emissions
        // and the retry dialog button do not start duplicate requests.
        if (!viewModel.isLocationAvailable()) {
            viewModel.requestLocationUpdates();
        }
    }

    public final void refreshSelectedAddress() {
        // With nothing selected nothing changes; otherwise the title gets the address formatted
        // with the flags true, false, where observer case 3 uses true, true.
        LocalAddress address = viewModel.getSelectedAddress().getValue();
        if (address != null) {
            showDeliveryHint();
            getSearchModel().setTitle(this.addressFormatter.formatFullAddress(address.address, true, false));
        }
    }

    public final void showDeliveryHint() {
        getSearchModel().setSubtitle(this.strings.getString(R.string.common_helperText_pinIsDeliveryLocation));
        // Sets the search model's loading flag; observer case 2 clears it again once the address
        // list is shown.
        getSearchModel().setLoading(true);
    }
}
