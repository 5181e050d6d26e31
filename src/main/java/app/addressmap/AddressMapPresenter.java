/*
 * Drives an address-picking map screen: it reacts to camera events from the map, keeps the
 * coordinates readout and search sub text current, hides the bottom controls while the camera
 * moves and shows them again when it stops, and asks the address view model for addresses near the
 * settled camera target. Dependencies arrive as Dagger lazies and are resolved on first use
 * through Kotlin lazy delegates. onCameraMoveStarted records the gesture's start target and zoom,
 * and onCameraMove compares against them. MapObserver shares the animateNextMove and
 * ignoreCameraMove flags with this class. Every view call casts view to AddressMapFragment, so any
 * other AddressMapView implementation fails with ClassCastException.
 */
package app.addressmap;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import app.activity.PropertyAnimator;
import app.activity.StringProvider;
import app.address.list.ResultObserver;
import app.address2.LocalAddress;
import app.display.AddressFormatter;
import app.map.LifecycleMapReferenceKt;
import app.order.create.JobSiteSource;
import app.order.create.OrderTitleSource;
import app.orders.address.AddressChooserViewModel;
import app.orders.address.SelectedAddressStore;
import app.ui.binding.AddressMapBinding;
import app.utils.AnnouncementDao;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Deferred;
import network.NetworkStateMonitor;
import site.model.Address;
import site.model.Site;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

public final class AddressMapPresenter implements AddressMapListener {
    public final AddressChooserViewModel addressViewModel;
    public final Lazy addressProviderLazy$delegate;
    /**
     * One-shot flag read by MapObserver: when true, the next camera change it makes is animated
     * rather than jumped, and it resets the flag to false.
     */
    public boolean animateNextMove;
    public final AddressFormatter coordinateFormatter;
    public final CompletableJob coroutineJob;
    public final Lazy jobSiteProviderLazy$delegate;
    /**
     * Camera target when a user gesture began, or null when the current move was not started by a
     * gesture; a null value makes onCameraMove skip the zoom check.
     */
    public LatLng lastCameraTarget;
    /**
     * Zoom at the start of the move and after each onCameraMove step, compared with exact float
     * equality to tell a zoom from a pan.
     */
    public float lastZoom;
    public final Lazy mapScope$delegate;
    public final Lazy mapSettingsLazy$delegate;
    public final NetworkStateMonitor networkState;
    public final Lazy searchModelLazy$delegate;
    public final StringProvider strings;
    public final AddressMapView view;
    /**
     * Set by MapObserver just before it moves the camera to a selected address; the next
     * onCameraMoveStarted clears it and skips replacing the search text with a loading or offline
     * message.
     */
    public boolean ignoreCameraMove;
    public final boolean isReadOnly;
    /**
     * Snapshot of observeLoading taken at construction, with null read as false; later changes to
     * that LiveData do not update it. When true, MapObserver does not recenter on a selected
     * address.
     */
    public final boolean isAutoCenterDisabled;

    public AddressMapPresenter(AddressMapView view, AddressChooserViewModel addressViewModel, dagger.Lazy<OrderTitleSource> lazySearchModel, dagger.Lazy<SelectedAddressStore> lazyAddressProvider, AddressFormatter coordinateFormatter, dagger.Lazy<MapSettings> lazyMapSettingsProvider, dagger.Lazy<JobSiteSource> lazyJobSiteProvider, NetworkStateMonitor networkStateHelper, StringProvider strings, boolean isReadOnly) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
        Intrinsics.checkNotNullParameter(lazyAddressProvider, "lazyAddressProvider");
        Intrinsics.checkNotNullParameter(lazyMapSettingsProvider, "lazyMapSettingsProvider");
        Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.addressViewModel = addressViewModel;
        this.coordinateFormatter = coordinateFormatter;
        this.networkState = networkStateHelper;
        this.strings = strings;
        this.isReadOnly = isReadOnly;
        // Each dagger.Lazy is wrapped in a Kotlin lazy, so get() runs only on the first getter
        // call and the result is kept for later calls.
        this.searchModelLazy$delegate = LazyKt.lazy(new SearchModelSupplier(lazySearchModel));
        this.addressProviderLazy$delegate = LazyKt.lazy(new AddressProviderSupplier(lazyAddressProvider));
        this.mapSettingsLazy$delegate = LazyKt.lazy(new MapSettingsSupplier(lazyMapSettingsProvider));
        this.jobSiteProviderLazy$delegate = LazyKt.lazy(new JobSiteProviderSupplier(lazyJobSiteProvider));
        Boolean d = (Boolean) addressViewModel.observeLoading().getValue();
        Boolean d2 = d == null ? Boolean.FALSE : d;
        this.isAutoCenterDisabled = d2.booleanValue();
        // Supervisor job with no parent; MapObserver can cancel the work under it without touching
        // any other job.
        this.coroutineJob = SupervisorKt.SupervisorJob(null);
        // Scope bound to the fragment's lifecycle and cancellable through coroutineJob.
        final class MapScopeSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(((AddressMapFragment) AddressMapPresenter.this.view).getLifecycleOwner());
                CompletableJob job = AddressMapPresenter.this.coroutineJob;
                // CoroutineContext.plus replaces the Job element of the lifecycle scope's context
                // with coroutineJob, so coroutines launched in this scope are children of
                // coroutineJob.
                return new ContextScope(((LifecycleCoroutineScopeImpl) lifecycleScope).getCoroutineContext().plus(job));
            }

            public MapScopeSupplier() {
                super(0);
            }
        }
        this.mapScope$delegate = LazyKt.lazy(new MapScopeSupplier());
    }

    public final JobSiteSource getJobSiteProvider() {
        return (JobSiteSource) this.jobSiteProviderLazy$delegate.getValue();
    }

    public final MapSettings getMapSettings() {
        return (MapSettings) this.mapSettingsLazy$delegate.getValue();
    }

    public final OrderTitleSource getSearchModel() {
        return (OrderTitleSource) this.searchModelLazy$delegate.getValue();
    }

    /**
     * Returns the stored zoom preference, or 17 when the settings hold none yet; onCameraIdle
     * writes the current zoom back, so later calls reuse the last zoom.
     */
    public final float getZoom() {
        Float zoomPreference = (Float) getMapSettings().getZoom().getValue();
        if (zoomPreference == null) {
            return 17.0f;
        }
        return zoomPreference.floatValue();
    }

    /**
     * Formats latLng with coordinateFormatter and writes it to the coordinates text; like every
     * binding access here, it throws UninitializedPropertyAccessException if the fragment's
     * binding is not set yet.
     */
    public final void showCoordinates(LatLng latLng) {
        String coordinates = this.coordinateFormatter.formatLatLng(latLng);
        AddressMapFragment addressMapFragment = (AddressMapFragment) this.view;
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        AddressMapBinding addressMapBinding = addressMapFragment.binding;
        if (addressMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        addressMapBinding.coordinatesText.setText(coordinates);
    }

    /**
     * Clears the title so only the message is shown, in the search sub text.
     */
    public final void showMessage(int i) {
        getSearchModel().setTitle("");
        getSearchModel().setSearchSubText(this.strings.getString(i));
    }

    @Override
    public void onCameraIdle() {
        // Reads the map only if the deferred has already completed, so idling before the map
        // exists skips the zoom save instead of waiting.
        Deferred<GoogleMap> deferredMap = ((AddressMapFragment) this.view).getMapDeferred();
        Intrinsics.checkNotNullParameter(deferredMap, "<this>");
        GoogleMap googleMap = null;
        if (deferredMap.isCompleted()) {
            googleMap = deferredMap.getCompleted();
        }
        Float cameraZoom = null;
        CameraPosition currentPosition;
        if (googleMap != null && (currentPosition = googleMap.getCameraPosition()) != null) {
            cameraZoom = Float.valueOf(currentPosition.zoom);
        }
        if (cameraZoom != null) {
            getMapSettings().setZoom(cameraZoom.floatValue());
        }
        this.addressViewModel.setLocationRequested(false);
        AddressMapFragment addressMapFragment = (AddressMapFragment) this.view;
        AddressMapBinding addressMapBinding = addressMapFragment.binding;
        if (addressMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Restores the bottom controls that onCameraMoveStarted pushed away: each one is made
        // visible and animated back to offset 0.
        View buttonLayout = addressMapBinding.buttonLayout;
        if (buttonLayout.getHeight() <= 0) {
            // Layout not measured yet: finish once it has been laid out.
            if (buttonLayout.getVisibility() == View.GONE) {
                buttonLayout.setVisibility(View.INVISIBLE);
            }
            buttonLayout.post(new ShowMapControlsRunnable(buttonLayout, addressMapFragment));
        } else {
            AddressMapBinding addressMapBinding2 = addressMapFragment.binding;
            if (addressMapBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout buttonLayout2 = addressMapBinding2.buttonLayout;
            Intrinsics.checkNotNullExpressionValue(buttonLayout2, "binding.buttonLayout");
            ExtensionKt.setVisible(buttonLayout2, true);
            AddressMapBinding addressMapBinding3 = addressMapFragment.binding;
            if (addressMapBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ShapeableImageView mapToggle = addressMapBinding3.mapToggle;
            Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
            ExtensionKt.setVisible(mapToggle, true);
            AddressMapBinding addressMapBinding4 = addressMapFragment.binding;
            if (addressMapBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FloatingActionButton myLocation = addressMapBinding4.myLocation;
            Intrinsics.checkNotNullExpressionValue(myLocation, "binding.myLocation");
            ExtensionKt.setVisible(myLocation, true);
            ((PropertyAnimator) addressMapFragment.buttonLayoutAnimator.getValue()).animateTo(0.0f);
            ((PropertyAnimator) addressMapFragment.mapToggleAnimator.getValue()).animateTo(0.0f);
            ((PropertyAnimator) addressMapFragment.myLocationAnimator.getValue()).animateTo(0.0f);
        }
        AddressMapFragment addressMapFragment2 = (AddressMapFragment) this.view;
        Deferred<GoogleMap> googleMap2 = addressMapFragment2.getMapDeferred();
        LifecycleOwner viewLifecycleOwner = addressMapFragment2.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Passes null bounds to SetLatLngBoundsBlock, where onCameraMove passes single-point
        // bounds during a zoom gesture; awaitWhenCreated runs it against the deferred map with the
        // view lifecycle owner.
        LifecycleMapReferenceKt.awaitWhenCreated(googleMap2, viewLifecycleOwner, new SetLatLngBoundsBlock(null));
        CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
        if (cameraPosition != null) {
            LatLng newLocation = cameraPosition.target;
            if (newLocation != null) {
                // Nearby addresses are fetched when a location request is pending, or else when
                // the selected address has no address data per AnnouncementDao.isNullOrEmpty,
                // where a null selection counts as empty. Panning away from an already resolved
                // address therefore starts no lookup unless a request is pending.
                boolean loadNearby = this.addressViewModel.hasPendingLocationRequest();
                if (!loadNearby) {
                    LocalAddress selectedAddress = (LocalAddress) this.addressViewModel.getSelectedAddress().getValue();
                    Address noAddress = null;
                    loadNearby = AnnouncementDao.isNullOrEmpty(selectedAddress != null ? selectedAddress.address : noAddress);
                }
                if (loadNearby) {
                    // Results are observed with the fragment's lifecycle owner and handed to
                    // ResultObserver together with the target they were fetched for; the current
                    // job site value is sent with the query.
                    this.addressViewModel.getAddressesNearLocation(newLocation, getJobSiteProvider().getJobSite().getValue()).observe(((AddressMapFragment) this.view).getLifecycleOwner(), new ResultObserver(this, newLocation));
                }
                // Search is enabled whenever the camera has a target, whether or not a lookup
                // started.
                this.addressViewModel.setLocationSearchEnabled(true);
            }
        }
    }

    @Override
    public void onCameraMove() {
        LatLng latLng = this.lastCameraTarget;
        Unit unit = null;
        if (latLng != null) {
            float f = this.lastZoom;
            CameraPosition newPosition = ((AddressMapFragment) this.view).getCameraPosition();
            Float newZoom = newPosition == null ? null : Float.valueOf(newPosition.zoom);
            // A null current zoom also counts as changed. Example: a pinch that starts at zoom
            // 15.0 and reaches 15.3 takes the bounds branch, while a pan at 15.0 falls to the else
            // branch and refreshes the coordinates text.
            if (!(newZoom != null && f == newZoom.floatValue())) {
                // Zoom changed: keep the camera target on the point where the gesture began.
                LatLngBounds bounds = new LatLngBounds(latLng, latLng);
                AddressMapFragment fragment = (AddressMapFragment) this.view;
                Deferred<GoogleMap> googleMap = fragment.getMapDeferred();
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                LifecycleMapReferenceKt.awaitWhenCreated(googleMap, viewLifecycleOwner, new SetLatLngBoundsBlock(bounds));
            } else {
                CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
                if (cameraPosition != null) {
                    LatLng newLocation = cameraPosition.target;
                    if (newLocation != null) {
                        showCoordinates(newLocation);
                    }
                }
            }
            CameraPosition newPosition2 = ((AddressMapFragment) this.view).getCameraPosition();
            // Updated on each step, so the next onCameraMove compares against this step's zoom
            // rather than the gesture's starting zoom; a null position stores 0.
            this.lastZoom = newPosition2 == null ? 0.0f : newPosition2.zoom;
            unit = Unit.INSTANCE;
        }
        // unit stays null only when no gesture target was recorded, and then the move just
        // refreshes the coordinates text.
        if (unit == null) {
            CameraPosition cameraPosition2 = ((AddressMapFragment) this.view).getCameraPosition();
            if (cameraPosition2 != null) {
                LatLng newLocation2 = cameraPosition2.target;
                if (newLocation2 != null) {
                    showCoordinates(newLocation2);
                }
            }
        }
    }

    @Override
    public void onCameraMoveStarted(int i) {
        // Reason 1: the move was started by a user gesture.
        if (i == 1) {
            CameraPosition cameraPosition = ((AddressMapFragment) this.view).getCameraPosition();
            this.lastCameraTarget = cameraPosition == null ? null : cameraPosition.target;
        } else {
            this.lastCameraTarget = null;
        }
        CameraPosition cameraPosition2 = ((AddressMapFragment) this.view).getCameraPosition();
        // Recorded for every reason, so onCameraMove's first comparison is against the zoom at
        // move start.
        this.lastZoom = cameraPosition2 == null ? 0.0f : cameraPosition2.zoom;
        // Marks a location request; onCameraIdle sets it back to false.
        this.addressViewModel.setLocationRequested(true);
        AddressMapFragment addressMapFragment = (AddressMapFragment) this.view;
        AddressMapBinding addressMapBinding = addressMapFragment.binding;
        if (addressMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout buttonLayout = addressMapBinding.buttonLayout;
        // Moves each control out of view by its measured heights while the camera moves; if
        // buttonLayout has no height yet, BottomSheetPeekRunnable is posted instead.
        if (buttonLayout.getHeight() <= 0) {
            // Layout not measured yet: finish once it has been laid out.
            if (buttonLayout.getVisibility() == View.GONE) {
                buttonLayout.setVisibility(View.INVISIBLE);
            }
            buttonLayout.post(new BottomSheetPeekRunnable(buttonLayout, addressMapFragment));
        } else {
            ((PropertyAnimator) addressMapFragment.buttonLayoutAnimator.getValue()).animateTo(buttonLayout.getHeight());
            PropertyAnimator mapToggleAnimator = (PropertyAnimator) addressMapFragment.mapToggleAnimator.getValue();
            AddressMapBinding addressMapBinding2 = addressMapFragment.binding;
            if (addressMapBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int height = addressMapBinding2.buttonLayout.getHeight();
            AddressMapBinding addressMapBinding3 = addressMapFragment.binding;
            if (addressMapBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int controlsHeight = addressMapBinding3.myLocation.getHeight() + height;
            AddressMapBinding addressMapBinding4 = addressMapFragment.binding;
            if (addressMapBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            float offset = addressMapBinding4.mapToggle.getHeight() + controlsHeight;
            // Example with buttonLayout 120 px, myLocation 56 px, mapToggle 40 px and margin 16
            // px: the toggle moves 40 + 56 + 120 + 2 × 16 = 248 px, myLocation moves 56 + 120 + 16
            // = 192 px, and buttonLayout moves 120 px.
            mapToggleAnimator.animateTo((float) 2 * addressMapFragment.getResources().getDimensionPixelSize(R.dimen.margin) + offset);
            PropertyAnimator myLocationAnimator = (PropertyAnimator) addressMapFragment.myLocationAnimator.getValue();
            AddressMapBinding addressMapBinding5 = addressMapFragment.binding;
            if (addressMapBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int height1 = addressMapBinding5.buttonLayout.getHeight();
            AddressMapBinding addressMapBinding6 = addressMapFragment.binding;
            if (addressMapBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            myLocationAnimator.animateTo((float) (addressMapBinding6.myLocation.getHeight() + height1)
                    + addressMapFragment.getResources().getDimensionPixelSize(R.dimen.margin));
        }
        // A camera move that MapObserver makes for a selected address keeps the current search
        // text; the flag covers only that one move start.
        if (this.ignoreCameraMove) {
            this.ignoreCameraMove = false;
            return;
        }
        if (this.networkState.isOffline()) {
            showMessage(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
        } else {
            showMessage(R.string.kDapp_common_loading);
        }
    }

    /**
     * Shows the offline or loading message before asking the view model to select a LocalAddress
     * that holds only the tapped coordinates, with every other field null.
     */
    public final void onLocationSelected(LatLng latLng) {
        if (this.networkState.isOffline()) {
            showMessage(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
        } else {
            showMessage(R.string.kDapp_common_loading);
        }
        this.addressViewModel.selectAddress(new LocalAddress(null, null, null, null, null, latLng.latitude, latLng.longitude));
    }

    /**
     * Flips between map type 1 and 4 (GoogleMap's normal and hybrid constants); null or any other
     * stored value is left unchanged, so the toggle does nothing until one of the two is stored.
     * MapObserver case 0 handles the same two values.
     */
    public void toggleMapType() {
        Integer mapTypePreference = (Integer) getMapSettings().getMapType().getValue();
        if (mapTypePreference == null || mapTypePreference.intValue() != 1) {
            if (mapTypePreference == null || mapTypePreference.intValue() != 4) {
                return;
            }
            getMapSettings().setMapType(1);
            return;
        }
        getMapSettings().setMapType(4);
    }
}
