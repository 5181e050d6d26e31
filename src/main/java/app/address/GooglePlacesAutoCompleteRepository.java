/*
 * Serves address search from the Places client: search turns typed text into autocomplete rows,
 * and fetchDetails turns a chosen row into a LocalAddress. Both methods create a LiveData, call
 * ensureLoadingOf on it, return it at once and post success or error later. search records its
 * newest request in pendingAutocompleteTask, so only that request's predictions are posted.
 * fetchDetails hands its network work to FetchAddressForPlaceContinuation.
 */
package app.address;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.address.list.AddressListItem;
import app.address2.LocalAddress;

import com.eltara.app.customer.orders.create.address.list.AddressListSection;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import app.ssd.CollectionUtilsKt;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import network.AppDispatchers;
import network.LiveDataResultKt;
import network.StateLiveDataFactory;
import network.ViewState;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;

public final class GooglePlacesAutoCompleteRepository {
    /**
     * Place fields requested by FetchAddressForPlaceContinuation, so only the name, the address
     * components and the coordinates come back.
     */
    public static final List<Place.Field> PLACE_FIELDS = CollectionUtilsKt.listOfAll(new Place.Field[]{Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG});

    public final PlacesClient placesClient;

    public final Handler handler;

    public final LocalAddressMapper localAddressMapper;

    public final StateLiveDataFactory liveDataFactory;

    public final AppDispatchers coroutineHelper;

    /**
     * Newest autocomplete request still awaited, or null; completion listeners compare against it
     * to drop stale replies.
     */
    public Task<FindAutocompletePredictionsResponse> pendingAutocompleteTask;

    /**
     * All five collaborators are required; a null one fails at once with the parameter name.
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

    /**
     * Autocomplete suggestions for the typed text, limited to the country, as SEARCH_RESULT rows
     * tagged with the job site. A blank text gives an empty list without asking Places. A search
     * started later supersedes this one: its predictions are then dropped.
     */
    public LiveData<ViewState<List<AddressListItem>>> search(String query, String jobSiteId, String country) {
        MutableLiveData<ViewState<List<AddressListItem>>> liveData = liveDataFactory.createMutableStateLiveData();
        LiveDataResultKt.ensureLoadingOf(liveData);
        if (query == null || query.trim().isEmpty()) {
            // Clearing the field makes any request still in flight stale, so its late predictions
            // cannot overwrite this empty list.
            pendingAutocompleteTask = null;
            LiveDataResultKt.postSuccess(liveData, new ArrayList<AddressListItem>());
            return liveData;
        }
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountry(country)
                .build();
        // Example: typing "ma" starts request A, then typing "mai" starts B and overwrites this
        // field. When A finishes after B, it fails the check below and is ignored.
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);
        pendingAutocompleteTask = task;
        // Listeners added without an executor run on the main thread.
        task.addOnCompleteListener(completed -> {
            if (completed != pendingAutocompleteTask) {
                return;
            }
            pendingAutocompleteTask = null;
            // A successful task with a null result is treated as a failure; in that case
            // getException is null.
            if (!completed.isSuccessful() || completed.getResult() == null) {
                LiveDataResultKt.postErrorDefault(liveData, completed.getException());
                return;
            }
            List<AddressListItem> items = new ArrayList<>();
            for (AutocompletePrediction prediction : completed.getResult().getAutocompletePredictions()) {
                // getPrimaryText(null) and getSecondaryText(null) return unstyled text. Each
                // prediction becomes one SEARCH_RESULT row carrying its place id and the caller's
                // jobSiteId.
                items.add(new AddressListItem(null, prediction.getPlaceId(), null, jobSiteId,
                        prediction.getPrimaryText(null).toString(), prediction.getSecondaryText(null).toString(), null,
                        AddressListSection.SEARCH_RESULT, false, false, 0));
            }
            LiveDataResultKt.postSuccess(liveData, items);
        });
        return liveData;
    }

    /**
     * The address of a chosen row: a row that already holds one (a recent search) gives it at once;
     * a Places suggestion is fetched by its place id (FetchAddressForPlaceContinuation).
     */
    public LiveData<ViewState<LocalAddress>> fetchDetails(AddressListItem item) {
        MutableLiveData<ViewState<LocalAddress>> liveData = liveDataFactory.createMutableStateLiveData();
        LiveDataResultKt.ensureLoadingOf(liveData);
        if (item.localAddress != null) {
            LiveDataResultKt.postSuccess(liveData, item.localAddress);
            return liveData;
        }
        // The null continuation only serves as a template: launch starts a copy made by create.
        BuildersKt.launch(coroutineHelper.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchAddressForPlaceContinuation(item, this, liveData, null));
        return liveData;
    }
}
