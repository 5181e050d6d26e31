// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK; not served):
// the fields the app asks for and reads, address components and coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only three fields exist here and no name is kept, while the Places SDK's Place has many more
     * fields and getName.
     */
    public enum Field {
        NAME, ADDRESS_COMPONENTS, LAT_LNG
    }

    private final AddressComponents addressComponents;
    private final LatLng latLng;

    private Place(Builder builder) {
        this.addressComponents = builder.addressComponents;
        this.latLng = builder.latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public static final class Builder {
        private AddressComponents addressComponents;
        private LatLng latLng;

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
