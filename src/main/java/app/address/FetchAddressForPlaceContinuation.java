/*
 * Coroutine body that asks the Places client for details of one address row and forwards the
 * outcome to a LiveData. It reads the row's googleId and requests the PLACE_FIELDS of
 * GooglePlacesAutoCompleteRepository. It then hands the resulting Task to a PlaceDetailsListener
 * built from the repository, the row and the LiveData.
 * GooglePlacesAutoCompleteRepository.fetchDetails launches it on the main scope.
 */
package app.address;

import app.address2.LocalAddress;
import app.address.list.AddressListItem;
import androidx.lifecycle.MutableLiveData;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import listeners.PlaceDetailsListener;
import app.util2.AppLogger;
import network.LiveDataResultKt;
import network.ViewState;
import kotlin.ResultKt;
import com.google.android.gms.tasks.Task;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.address.google.GooglePlacesAutoCompleteRepository$getAddressForPlace$2", f = "GooglePlacesAutoCompleteRepository.kt", l = {}, m = "invokeSuspend")
public final class FetchAddressForPlaceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressListItem place;
    public final GooglePlacesAutoCompleteRepository repository;
    public final MutableLiveData<ViewState<LocalAddress>> liveData;

    public FetchAddressForPlaceContinuation(AddressListItem addressListItem, GooglePlacesAutoCompleteRepository googlePlacesAutoCompleteRepository, MutableLiveData<ViewState<LocalAddress>> liveData, Continuation<? super FetchAddressForPlaceContinuation> continuation) {
        super(2, (Continuation) continuation);
        place = (AddressListItem) addressListItem;
        repository = (GooglePlacesAutoCompleteRepository) googlePlacesAutoCompleteRepository;
        this.liveData = liveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh copy that holds the same row, repository and LiveData; the coroutine
        // machinery runs that copy, not the instance passed to launch.
        return (Continuation<Unit>) (Continuation) (new FetchAddressForPlaceContinuation(place, repository, liveData, (Continuation) continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FetchAddressForPlaceContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            String str = place.googleId;
            // A null googleId throws here and lands in the catch below, so the LiveData gets an
            // error instead of a request being sent.
            Intrinsics.checkNotNull(str);
            FetchPlaceRequest fetchPlaceRequestBuild = FetchPlaceRequest.builder(str, GooglePlacesAutoCompleteRepository.PLACE_FIELDS).build();
            Task taskFetchPlace = repository.placesClient.fetchPlace(fetchPlaceRequestBuild);
            // This only registers the listener: invokeSuspend returns right after, long before the
            // Places reply arrives. Failures of the Task itself reach the listener, not the catch.
            taskFetchPlace.addOnCompleteListener(new PlaceDetailsListener(repository, place, liveData));
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are logged under the
            // BUSINESS tag and passed to postErrorDefault for the same LiveData.
            AppLogger.warnWithThrowable("BUSINESS", e, "Failed to load address details");
            LiveDataResultKt.postErrorDefault(liveData, e);
        }
        return Unit.INSTANCE;
    }
}
