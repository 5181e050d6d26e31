/*
 * Value object for a vehicle location update read through Gson. SerializedName maps the JSON keys
 * id, location and location_updated_at onto three private fields, which are exposed by getters
 * only. equals, hashCode and toString all cover the same three fields, so two updates with equal
 * fields are interchangeable in sets and maps.
 */
package app.vehicle.api;

import app.site.LocationApiObject;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public final class VehicleLocationUpdateApiObject {
    @SerializedName("id")
    private String vehicleId;
    @SerializedName("location")
    private LocationApiObject location;
    @SerializedName("location_updated_at")
    private ZonedDateTime locationUpdateAt;

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final LocationApiObject getLocation() {
        return this.location;
    }

    public final ZonedDateTime getLocationUpdateAt() {
        return this.locationUpdateAt;
    }

    @Override
    public String toString() {
        return "VehicleLocationUpdateApiObject(vehicleId=" + vehicleId + ", location=" + location + ", locationUpdateAt=" + locationUpdateAt + ')';
    }

    @Override
    public int hashCode() {
        // The result is (vehicleId hash * 31 + location hash) * 31 + time hash, where a null
        // location or time counts as 0. For example, id hash 2, no location and time hash 5 give
        // (2*31+0)*31+5 = 1927.
        return (this.locationUpdateAt == null ? 0 : this.locationUpdateAt.hashCode()) + (((this.vehicleId.hashCode() * 31) + (this.location != null ? this.location.hashCode() : 0)) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof check cannot accept a subclass and equality stays
        // symmetric.
        if (!(other instanceof VehicleLocationUpdateApiObject)) {
            return false;
        }
        VehicleLocationUpdateApiObject o = (VehicleLocationUpdateApiObject) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only a null field.
        if (!Intrinsics.areEqual(this.vehicleId, o.vehicleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, o.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationUpdateAt, o.locationUpdateAt)) {
            return false;
        }
        return true;
    }
}
