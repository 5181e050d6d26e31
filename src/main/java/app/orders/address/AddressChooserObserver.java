/*
 * Reacts to the address chooser's LiveData streams for AddressChooserPresenterImpl, with one class
 * serving five observers chosen by caseIndex. Case 0 takes network state, 1 the current-location
 * ViewState, 2 the loading flag and 3 the selected address; any other index (the presenter passes
 * 4) takes the job-site address lookup. The branches read and write presenter state: the search
 * model's title and subtext, the view model's permission and resolution flags, and the fragment
 * behind presenter.view.
 */
package app.orders.address;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.address.AddressChooserFragment;
import com.eltara.app.customer.orders.create.address.list.AddressListFragment;

import app.activity.BaseActivity;
import app.address2.LocalAddress;
import app.order.create.JobSiteSource;
import app.util2.AppLogger;
import app.util2.KeyboardUtils;
import network.ErrorState;
import network.LoadingState;
import network.NetworkState;
import network.SuccessResult;
import network.ViewState;
import site.model.Location;
import site.model.Site;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddressChooserObserver implements Observer {
    /**
     * Fixed per instance and picks the branch in onChanged, so one observer handles one stream's
     * value type; registering it on a stream of another type fails with a ClassCastException on
     * the first value.
     */
    public final int caseIndex;
    public final AddressChooserPresenterImpl presenter;

    public AddressChooserObserver(AddressChooserPresenterImpl presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.caseIndex;
        // Fallback for the rationale check when the fragment has no host activity, so that case
        // leaves the permission-required flag unchanged.
        boolean z = false;
        // Shared marker: case 3 sets it to Unit when an address was handled, the default case to
        // the built Location; null means neither happened.
        Object result = null;
        switch (index) {
            case 0:
                AddressChooserPresenterImpl presenter = this.presenter;
                NetworkState it = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Any state other than ONLINE, including null, shows the offline text.
                if (it == NetworkState.ONLINE) {
                    presenter.getSearchModel().setSearchSubText(presenter.strings.getString(R.string.kMCapp_orderAddress_hint_searchField));
                    return;
                } else {
                    presenter.getSearchModel().setSearchSubText(presenter.strings.getString(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline));
                    return;
                }
            case 1:
                AddressChooserPresenterImpl presenter2 = this.presenter;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                // A null state is ignored, and a state that is neither loading, error nor success
                // falls through with no effect.
                if (viewState != null) {
                    if (viewState instanceof LoadingState) {
                        // The loading title is set only while the view model itself reports
                        // loading, so a LoadingState that arrives when it is not loading leaves
                        // the title unchanged.
                        if (presenter2.viewModel.isLoading()) {
                            presenter2.getSearchModel().setTitle(presenter2.strings.getString(R.string.kDapp_common_loading));
                        }
                    } else if (!(viewState instanceof ErrorState)) {
                        if (viewState instanceof SuccessResult) {
                            // A location fix arrived: the permission flag is set, and
                            // requestCurrentLocation asks for updates only if the view model has
                            // no location yet.
                            presenter2.viewModel.setLocationPermissionRequired(true);
                            presenter2.requestCurrentLocation();
                        }
                    } else {
                        Throwable error = viewState.getError();
                        // With nothing selected, the job site is used to pick an address: if the
                        // job site source holds a site, SiteAddressJob is launched on the main
                        // scope; if it holds none, the launch is skipped and loadJobSiteLocation
                        // queries the view model instead.
                        if (presenter2.viewModel.getSelectedAddress().getValue() == null) {
                            Site site2 = (Site) ((JobSiteSource) presenter2.jobSiteProvider.getValue()).getJobSite().getValue();
                            if ((site2 == null ? null : new SiteAddressJob(presenter2, site2).launchIn(presenter2.coroutineScope.getMainScope())) == null) {
                                presenter2.loadJobSiteLocation();
                            }
                        }
                        // The permission branch runs only when the error message is exactly
                        // NO_LOCATION_PERMISSION_KEY and the permission is still missing; a null
                        // error gives a null message and skips it.
                        if (Intrinsics.areEqual(error == null ? null : error.getMessage(), "NO_LOCATION_PERMISSION_KEY") && !presenter2.viewModel.hasLocationPermission()) {
                            FragmentActivity activity = ((AddressChooserFragment) presenter2.view).getActivity();
                            // When Android reports that a rationale should be shown, which happens
                            // after an earlier denial, the required flag is set before the system
                            // dialog is requested again.
                            if (activity != null ? androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION") : z) {
                                presenter2.viewModel.setLocationPermissionRequired(true);
                            }
                            // The permission result comes back to the fragment under request code
                            // 101.
                            AddressChooserView addressChooserView = presenter2.view;
                            ((AddressChooserFragment) addressChooserView).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 101);
                        } else if (error instanceof com.google.android.gms.common.api.ResolvableApiException && !presenter2.viewModel.isResolutionRequested()) {
                            // The flag is set before the resolution starts, so a later error
                            // emission skips this branch instead of opening the resolution dialog
                            // a second time.
                            presenter2.viewModel.setPlayServicesResolutionRequested(true);
                            AddressChooserView addressChooserView2 = presenter2.view;
                            com.google.android.gms.common.api.ResolvableApiException resolvable = (com.google.android.gms.common.api.ResolvableApiException) error;
                            Objects.requireNonNull(addressChooserView2);
                            Intrinsics.checkNotNullParameter(resolvable, "exception");
                            FragmentActivity hostActivity = ((AddressChooserFragment) addressChooserView2).getActivity();
                            // With no host activity the resolution is not started, but the
                            // requested flag stays set.
                            if (hostActivity != null) {
                                try {
                                    resolvable.startResolutionForResult(hostActivity, 102);
                                } catch (Throwable thrown) {
                                    // startResolutionForResult declares the checked
                                    // IntentSender.SendIntentException; sneakyThrow rethrows it
                                    // unchanged rather than wrapping it.
                                    throw sneakyThrow(thrown);
                                }
                            }
                        } else {
                            // Any other failure is logged, the previously selected address is
                            // shown again, and the location error flag is cleared.
                            AppLogger.errorWithThrowable("UI", error, "Failed to obtain user location");
                            presenter2.refreshSelectedAddress();
                            presenter2.viewModel.setLocationErrorShown(false);
                        }
                    }
                }
                return;
            case 2:
                AddressChooserPresenterImpl presenter3 = this.presenter;
                Boolean loading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                // Only an explicit TRUE acts; FALSE and null leave the screen as it is.
                if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
                    Fragment view = (AddressChooserFragment) presenter3.view;
                    // Because the transaction below makes the list the primary navigation
                    // fragment, this check keeps repeated TRUE values from stacking a second list.
                    if (!(view.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AddressListFragment)) {
                        AddressListFragment addList = new AddressListFragment();
                        // The list fades in over 300 ms on a decelerating curve and fades out over
                        // 300 ms on an accelerating one.
                        androidx.transition.Transition decelerate = new androidx.transition.Fade();
                        decelerate.setDuration(300L);
                        decelerate.setInterpolator(new DecelerateInterpolator());
                        addList.setEnterTransition(decelerate);
                        androidx.transition.Transition accelerate = new androidx.transition.Fade();
                        accelerate.setDuration(300L);
                        accelerate.setInterpolator(new AccelerateInterpolator());
                        addList.setExitTransition(accelerate);
                        FragmentManager childFragmentManager = view.getChildFragmentManager();
                        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                        int defaultValue = BaseActivity.DEFAULT_VALUE;
                        backStackRecord.replace(R.id.fragmentContainer, addList);
                        // The back-stack entry lets a back press pop the list and bring back the
                        // child it replaced.
                        backStackRecord.addToBackStack(null);
                        backStackRecord.setPrimaryNavigationFragment(addList);
                        backStackRecord.commit();
                    }
                    // Loading is cleared after the switch, and the subtext follows the monitor's
                    // current offline state, not the last value case 0 received.
                    presenter3.getSearchModel().setLoading(false);
                    if (presenter3.networkStateHelper.isOffline()) {
                        presenter3.getSearchModel().setSearchSubText(presenter3.strings.getString(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline));
                        return;
                    } else {
                        presenter3.getSearchModel().setSearchSubText(presenter3.strings.getString(R.string.kMCapp_orderAddress_hint_searchField));
                        return;
                    }
                }
                return;
            case 3:
                AddressChooserPresenterImpl presenter4 = this.presenter;
                LocalAddress localAddress = (LocalAddress) obj;
                Intrinsics.checkNotNullParameter(presenter4, "this$0");
                // A selected address shows the delivery hint, which sets loading to true, hides
                // the keyboard, switches to the map and puts the fully formatted address in the
                // title.
                if (localAddress != null) {
                    presenter4.showDeliveryHint();
                    KeyboardUtils.hideKeyboard(((AddressChooserFragment) presenter4.view).getActivity());
                    ((AddressChooserFragment) presenter4.view).showMapFragment();
                    presenter4.getSearchModel().setTitle(presenter4.addressFormatter.formatFullAddress(localAddress.address, true, true));
                    result = Unit.INSTANCE;
                }
                // With no address the map is still shown, so both paths end on the map child.
                if (result == null) {
                    ((AddressChooserFragment) presenter4.view).showMapFragment();
                    return;
                }
                return;
            default:
                AddressChooserPresenterImpl presenter5 = this.presenter;
                ViewState viewState2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(presenter5, "this$0");
                // A looked-up job-site address is auto-selected only when nothing is selected yet
                // and both coordinates are present; the Location serves only as that check.
                if (viewState2 != null) {
                    LocalAddress localAddress2 = (LocalAddress) viewState2.getValue();
                    if (localAddress2 != null && presenter5.viewModel.getSelectedAddress().getValue() == null) {
                        Double latitude = localAddress2.latitude;
                        Double longitude = localAddress2.longitude;
                        if (latitude != null) {
                            float doubleValue = (float) latitude.doubleValue();
                            if (longitude != null) {
                                // Both Doubles are narrowed to float here; for example 48.1371079
                                // becomes about 48.13711.
                                result = new Location(doubleValue, (float) longitude.doubleValue());
                            }
                        }
                        if (result != null) {
                            // Once selected, the view model holds an address, so later error
                            // emissions in case 1 skip the job-site lookup.
                            presenter5.viewModel.selectAddress(localAddress2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as it
        // is. The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ended.
        throw (T) thrown;
    }
}
