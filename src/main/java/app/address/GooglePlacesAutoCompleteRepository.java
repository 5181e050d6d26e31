package app.address;

import android.os.Handler;

import app.ssd.CollectionUtilsKt;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import network.AppDispatchers;
import network.StateLiveDataFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;

/**
 * Place lookups through the Places SDK. Results go out as ViewState values in live data.
 */
public final class GooglePlacesAutoCompleteRepository {
    /**
     * Only name, address components and coordinates are requested when fetching place details. A
     * Place field not listed here is not requested.
     */
    public static final List<Place.Field> PLACE_FIELDS = CollectionUtilsKt.listOfAll(new Place.Field[]{Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG});

    public final PlacesClient placesClient;

    public final Handler handler;

    public final LocalAddressMapper localAddressMapper;

    public final StateLiveDataFactory liveDataFactory;

    public final AppDispatchers coroutineHelper;

    public Task<FindAutocompletePredictionsResponse> pendingAutocompleteTask;

    /**
     * All five dependencies are required. A null argument fails at once, and for appDispatchers
     * the reported name is coroutineHelper.
     */
    public GooglePlacesAutoCompleteRepository(PlacesClient placesClient, Handler handler, LocalAddressMapper localAddressMapper, StateLiveDataFactory liveDataFactory, AppDispatchers appDispatchers) {
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(localAddressMapper, "localAddressMapper");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        Intrinsics.checkNotNullParameter(appDispatchers, "coroutineHelper");
        this.placesClient = placesClient;
        this.handler = handler;
        this.localAddressMapper = localAddressMapper;
        this.liveDataFactory = liveDataFactory;
        this.coroutineHelper = appDispatchers;
    }
}
