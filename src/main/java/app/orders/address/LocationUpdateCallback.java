/*
 * Receives fused location results for AddressChooserViewModelImpl and turns the most accurate fix
 * into a site Location handed to the given LiveData. It removes itself on its first callback, so
 * each registration delivers at most one update.
 */
package app.orders.address;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import network.LiveDataResultKt;
import network.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
    public final MutableLiveData<ViewState<site.model.Location>> locationLiveData;
    public final AddressChooserViewModelImpl viewModel;

    public LocationUpdateCallback(AddressChooserViewModelImpl addressChooserViewModel, MutableLiveData<ViewState<site.model.Location>> liveData) {
        this.viewModel = addressChooserViewModel;
        this.locationLiveData = liveData;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Boolean bool;
        List<Location> list;
        // Removal comes first, so even a null or empty result ends the subscription without
        // posting anything.
        this.viewModel.fusedLocationClient.removeLocationUpdates(this);
        if (locationResult != null && (list = locationResult.getLocations()) != null) {
            bool = Boolean.valueOf(list.isEmpty());
        } else {
            bool = null;
        }
        if (bool == null || bool.booleanValue()) {
            return;
        }
        List<Location> list2 = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(list2, "locationResult.locations");
        // In-place sort by accuracy: radii of 25, 8 and 40 m become 8, 25 and 40, so first() below
        // picks the 8 m fix.
        if (list2.size() > 1) {
            CollectionsKt.sortWith(list2, new LocationAccuracyComparator());
        }
        MutableLiveData<ViewState<site.model.Location>> liveData = this.locationLiveData;
        List<Location> list3 = locationResult.getLocations();
        Intrinsics.checkNotNullExpressionValue(list3, "locationResult.locations");
        Object first = CollectionsKt.first(list3);
        Intrinsics.checkNotNullExpressionValue(first, "locationResult.locations.first()");
        Location location = (Location) first;
        Intrinsics.checkNotNullParameter(location, "location");
        // Autoboxed primitive doubles are never null, so both checks pass and a Location is always
        // built, with coordinates narrowed to float.
        Double latitude = location.getLatitude();
        Double longitude = location.getLongitude();
        site.model.Location location2 = null;
        if (latitude != null) {
            float doubleValue = (float) latitude.doubleValue();
            if (longitude != null) {
                location2 = new site.model.Location(doubleValue, (float) longitude.doubleValue());
            }
        }
        LiveDataResultKt.postSuccessIfChanged(liveData, location2);
    }
}
