/*
 * Folds three androidx Observer bodies into one class: the constructor used fixes classId, and
 * onChanged casts target, argument and the emitted value to match it. Case 0 serves
 * AddressListPresenter, turning a resolved suggestion into the selected address or a retry dialog.
 * Case 1 serves AddressMapPresenter, updating the confirm button, messages and selected address
 * while a map point is looked up. Any other id copies one order's state out of an emitted map into
 * OrderViewModel's live data. Because each body casts by classId, target and argument must come
 * from the matching constructor.
 */
package app.address.list;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.ui.binding.AddressMapBinding;
import app.addressmap.AddressMapLambda;
import app.addressmap.AddressMapPresenter;
import app.addressmap.AddressMapView;
import app.addressmap.MapReadyAction;
import app.address2.LocalAddress;
import app.catalog.CatalogFilter;
import dagger.Lazy;
import app.navigation.menu.DismissDialogListener;
import app.order.OrderViewModel;
import app.orders.address.AddressChooserViewModel;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.ssd.CollectionUtilsKt;
import app.util2.DialogClickListener;
import app.util2.DialogFactory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.R;
import com.eltara.app.customer.orders.create.address.list.AddressListFragment;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import site.model.Address;
import site.model.Site;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResultObserver implements Observer {
    // Selects which of the observer bodies in onChanged runs.
    public final int classId;
    /**
     * Presenter or view model the selected body acts on; each body casts it back to the type its
     * constructor stored.
     */
    public final Object target;
    /**
     * Value captured for that body: the list item to resolve, the map point, or the order id used
     * as a map key.
     */
    public final Object argument;

    /**
     * classId 3 has no case of its own and runs the default branch.
     */
    public ResultObserver(OrderViewModel orderViewModel, String orderId) {
        this.classId = 3;
        this.target = orderViewModel;
        this.argument = orderId;
    }

    /**
     * Built by AddressListPresenter.observeItem for one item's resolution.
     */
    public ResultObserver(AddressListPresenter presenter, AddressListItem item) {
        this.classId = 0;
        this.target = presenter;
        this.argument = item;
    }

    /**
     * Watches the lookup of the map point latLng for the map screen.
     */
    public ResultObserver(AddressMapPresenter presenter, LatLng latLng) {
        this.classId = 1;
        this.target = presenter;
        this.argument = latLng;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                AddressListPresenter addressListPresenter = (AddressListPresenter) this.target;
                AddressListItem addressListItem = (AddressListItem) this.argument;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addressListPresenter, "this$0");
                Intrinsics.checkNotNullParameter(addressListItem, "$item");
                // A null state is ignored, and states other than success or error, such as
                // loading, change nothing.
                if (viewState != null) {
                    if (viewState instanceof SuccessResult) {
                        LocalAddress localAddress = (LocalAddress) viewState.getValue();
                        // A success without a value leaves the selection as it was.
                        if (localAddress != null) {
                            addressListPresenter.model.selectAddress(localAddress);
                        }
                    } else if (viewState instanceof ErrorState) {
                        // Offline gets the offline texts and RetryLoadAction, any other failure
                        // the unable-to-connect texts and RetryConnectAction; both retries call
                        // observeItem with the same item.
                        if (addressListPresenter.connectivity.isOffline()) {
                            ((AddressListFragment) addressListPresenter.addressView).showRetryDialog(R.string.common_offlineScreenTitle, R.string.common_offlineScreenHelptext, new RetryLoadAction(addressListPresenter, addressListItem));
                        } else {
                            ((AddressListFragment) addressListPresenter.addressView).showRetryDialog(R.string.kMapp_title_unableToConnect, R.string.kMapp_text_unableToConnect, new RetryConnectAction(addressListPresenter, addressListItem));
                        }
                    }
                }
                return;
            }
            case 1: {
                AddressMapPresenter addressMapPresenter = (AddressMapPresenter) this.target;
                LatLng latLng = (LatLng) this.argument;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter, "this$0");
                Intrinsics.checkNotNullParameter(latLng, "$it");
                if (viewState != null) {
                    FragmentManager parentFragmentManager = ((AddressMapFragment) addressMapPresenter.view).getParentFragmentManager();
                    int defaultValue = BaseActivity.DEFAULT_VALUE;
                    // Emissions that arrive while another fragment occupies fragmentContainer are
                    // dropped, so the map screen is updated only while it is the one shown.
                    if (parentFragmentManager.findFragmentById(R.id.fragmentContainer) instanceof AddressMapFragment) {
                        // Cancels the children of coroutineJob before every handled emission,
                        // whichever branch then runs.
                        CollectionUtilsKt.cancelAllChildren(addressMapPresenter.coroutineJob, null, 1, null);
                        // When isAutoCenterDisabled is set the state is not inspected: confirm is
                        // disabled and the point goes to onLocationSelected, as on loading but
                        // without launching AddressMapLambda.
                        if (addressMapPresenter.isAutoCenterDisabled) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            addressMapPresenter.onLocationSelected(latLng);
                        } else if (viewState instanceof LoadingState) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            addressMapPresenter.onLocationSelected(latLng);
                            // Launched in mapScope with the default start while the lookup is
                            // still loading.
                            BuildersKt.launch((CoroutineScope) addressMapPresenter.mapScope$delegate.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddressMapLambda(addressMapPresenter, null));
                        } else if (viewState instanceof ErrorState) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            // Offline only shows a message; otherwise a retry dialog appears when
                            // the fragment has a context, and the server-unreachable message is
                            // shown either way.
                            if (addressMapPresenter.networkState.isOffline()) {
                                addressMapPresenter.showMessage(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
                            } else {
                                AddressMapView addressMapView = addressMapPresenter.view;
                                MapReadyAction mapReadyAction = new MapReadyAction(addressMapPresenter);
                                AddressMapFragment addressMapFragment = (AddressMapFragment) addressMapView;
                                Objects.requireNonNull(addressMapFragment);
                                Context context = addressMapFragment.getContext();
                                if (context != null) {
                                    Lazy<DialogFactory> dialogFactoryProvider = addressMapFragment.alertDialogBuilderWrapper;
                                    if (dialogFactoryProvider == null) {
                                        // The wrapper is a lateinit field; reading it before
                                        // injection throws here.
                                        Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                                        throw null;
                                    }
                                    DialogFactory dialogFactory = dialogFactoryProvider.get();
                                    Intrinsics.checkNotNullExpressionValue(dialogFactory, "alertDialogBuilderWrapper.get()");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
                                    builder.setTitle(R.string.kMapp_title_unableToConnect);
                                    builder.setMessage(R.string.kMapp_text_unableToConnect);
                                    // Retry runs MapReadyAction for this presenter through
                                    // DialogClickListener; Cancel uses the shared dismiss
                                    // listener.
                                    builder.setPositiveButton(R.string.common_offlineScreenRetry, new DialogClickListener(mapReadyAction, 5));
                                    builder.setNegativeButton(R.string.common_dialog_button_cancel, DismissDialogListener.DISMISS_ADDRESS_MAP);
                                    builder.create();
                                    builder.show();
                                }
                                addressMapPresenter.showMessage(R.string.kMCapp_orderAddress_SearchFieldText_serverCanNotBeReached);
                            }
                            // Offline or not, the error path still selects the tapped point: a
                            // LocalAddress with the current job site's id when one is set, the
                            // current time and the coordinates, but no Address.
                            AddressChooserViewModel addressChooserViewModel = addressMapPresenter.addressViewModel;
                            String siteId = null;
                            Site site = addressMapPresenter.getJobSiteProvider().getJobSite().getValue();
                            if (site != null) {
                                siteId = site.siteId;
                            }
                            addressChooserViewModel.selectAddress(new LocalAddress(null, null, siteId, new Date(), null, latLng.latitude, latLng.longitude));
                        } else if (viewState instanceof SuccessResult) {
                            // Success resets the search subtext to the hint and re-enables
                            // confirm, reversing the loading and error paths.
                            addressMapPresenter.getSearchModel().setSearchSubText(addressMapPresenter.strings.getString(R.string.kMCapp_orderAddress_hint_searchField));
                            AddressMapBinding addressMapBinding = ((AddressMapFragment) addressMapPresenter.view).binding;
                            // binding is lateinit as well and throws here if it was never set.
                            if (addressMapBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            addressMapBinding.confirmButton.setEnabled(true);
                            LocalAddress localAddress = (LocalAddress) viewState.getValue();
                            if (localAddress == null) {
                                // No address was resolved for this point: use placeholder address lines.
                                String siteId = null;
                                Site site = addressMapPresenter.getJobSiteProvider().getJobSite().getValue();
                                if (site != null) {
                                    siteId = site.siteId;
                                }
                                // The placeholder keeps the job site's id when one is set and the
                                // tapped coordinates, so the point stays selectable.
                                localAddress = new LocalAddress(null, null, siteId, new Date(), new Address(addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineOne), null, null, null, null, null, addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineTwo), null, null, null, null, addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineThree), 1982), latLng.latitude, latLng.longitude);
                            }
                            // areEqual tolerates nulls; an address equal to the current selection
                            // is not passed to selectAddress again.
                            if (!Intrinsics.areEqual(addressMapPresenter.addressViewModel.getSelectedAddress().getValue(), localAddress)) {
                                addressMapPresenter.addressViewModel.selectAddress(localAddress);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                String orderId = (String) this.argument;
                // The emitted map is keyed by order id; live data receives this order's state, or
                // null when the map is null or has no entry for it. Example: with a map holding
                // only order A, observing order B sets null.
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(orderViewModel, "this$0");
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                ((MutableLiveData) orderViewModel.liveData).setValue(map != null ? (ViewState) map.get(orderId) : null);
                return;
            }
        }
    }
}
