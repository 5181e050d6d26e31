// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK; not
// served). OverGeocoding, the client Places.createClient makes, does the lookups through the
// Geocoding service the app already uses (system property eltara.maps.url, e.g. the local back
// end), off the main thread: an autocomplete asks geocode/json?address=QUERY and answers one
// prediction per result in the request's country (primary text the formatted address up to its
// first comma, secondary the rest); a place lookup asks geocode/json?place_id=ID and answers the
// first result's address components and coordinates, NOT_FOUND when there is none. With no
// eltara.maps.url (a device) there is no place service: no predictions, and NOT_FOUND.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public interface PlacesClient {
    /** Status code of the Places SDK for a place id that is not known. */
    int NOT_FOUND = 9013;

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class OverGeocoding implements PlacesClient {
        private static final Executor LOOKUPS = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "places-lookup");
            thread.setDaemon(true);
            return thread;
        });
        private static final OkHttpClient HTTP = new OkHttpClient();

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return Tasks.call(LOOKUPS, () -> {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (JsonElement element : geocode("address", request.getQuery())) {
                    JsonObject result = element.getAsJsonObject();
                    AddressComponent country = component(result, "country");
                    if (request.getCountry() == null || country != null && request.getCountry().equalsIgnoreCase(country.getShortName())) {
                        String text = result.get("formatted_address").getAsString();
                        int comma = text.indexOf(", ");
                        predictions.add(AutocompletePrediction.newInstance(result.get("place_id").getAsString(),
                                comma < 0 ? text : text.substring(0, comma), comma < 0 ? "" : text.substring(comma + 2)));
                    }
                }
                return FindAutocompletePredictionsResponse.newInstance(predictions);
            });
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.call(LOOKUPS, () -> {
                for (JsonElement element : geocode("place_id", request.getPlaceId())) {
                    JsonObject result = element.getAsJsonObject();
                    List<AddressComponent> components = new ArrayList<>();
                    for (JsonElement c : result.getAsJsonArray("address_components")) {
                        components.add(component(c.getAsJsonObject()));
                    }
                    JsonObject at = result.getAsJsonObject("geometry").getAsJsonObject("location");
                    return FetchPlaceResponse.newInstance(Place.builder().setAddressComponents(AddressComponents.newInstance(components))
                            .setLatLng(new LatLng(at.get("lat").getAsDouble(), at.get("lng").getAsDouble())).build());
                }
                throw new ApiException(new Status(NOT_FOUND, "No place " + request.getPlaceId()));
            });
        }

        /** The results of geocode/json for this one parameter; none without eltara.maps.url. */
        private static Iterable<JsonElement> geocode(String parameter, String value) throws IOException {
            String base = System.getProperty("eltara.maps.url");
            if (base == null) {
                return new ArrayList<>();
            }
            HttpUrl url = HttpUrl.get(base).newBuilder().addPathSegments("geocode/json").addQueryParameter(parameter, value).build();
            try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Geocoding answered " + response.code() + " for " + url);
                }
                return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("results");
            }
        }

        private static AddressComponent component(JsonObject result, String type) {
            for (JsonElement c : result.getAsJsonArray("address_components")) {
                AddressComponent component = component(c.getAsJsonObject());
                if (component.getTypes().contains(type)) {
                    return component;
                }
            }
            return null;
        }

        private static AddressComponent component(JsonObject c) {
            List<String> types = new ArrayList<>();
            for (JsonElement type : c.getAsJsonArray("types")) {
                types.add(type.getAsString());
            }
            return AddressComponent.newInstance(c.get("long_name").getAsString(), c.get("short_name").getAsString(), types);
        }
    }
}
