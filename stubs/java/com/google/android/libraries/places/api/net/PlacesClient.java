// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK; not
// served). Unconnected, the client made by Places.createClient: there is no place service here,
// so an autocomplete finds no predictions and a place lookup fails with NOT_FOUND.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.Collections;

public interface PlacesClient {
    /** Status code of the Places SDK for a place id that is not known. */
    int NOT_FOUND = 9013;

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class Unconnected implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(Collections.<AutocompletePrediction>emptyList()));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "No place service: " + request.getPlaceId())));
        }
    }
}
