/*
 * Immutable vehicle record that can be built from a VehicleApiObject or restored from a Parcel.
 * Equality, hashing and its text form cover all eleven instance fields. The API constructor
 * converts raw fields through static helpers: status text becomes a VehicleStatus and string
 * coordinates become an optional Location. writeToParcel and Creator.createFromParcel must agree
 * on one field order, with a presence int in front of the location.
 */
package app.vehicle2;

import android.os.Parcel;
import android.os.Parcelable;

import app.vehicle.api.VehicleApiObject;

import kotlin.jvm.internal.Intrinsics;

import site.model.Location;

import org.threeten.bp.ZonedDateTime;

import kotlin.text.StringsKt;

import java.util.Locale;

public final class Vehicle implements Parcelable {
    public final String deviceId;
    public final String id;
    public final boolean isTracking;
    public final String maxLoadSizeCubicMeters;
    public final String mountedDeviceId;
    public final VehicleStatus status;
    public final String homePlantSiteId;
    public final Location location;
    public final String externalId;
    public final String description;
    public final ZonedDateTime locationUpdatedAt;
    /**
     * Creator that Android uses to rebuild a Vehicle from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<Vehicle> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Location location;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order exactly: id, external id, status name,
            // device ids, home plant site, location, tracking flag, load size, description and
            // timestamp.
            String id = parcel.readString();
            String externalId = parcel.readString();
            // valueOf throws if the stored name matches no constant. writeToParcel always writes
            // status.name(), so its own output round-trips.
            VehicleStatus status = VehicleStatus.valueOf(parcel.readString());
            String deviceId = parcel.readString();
            String mountedDeviceId = parcel.readString();
            String homePlantSiteId = parcel.readString();
            // A presence int comes before the optional location. 0 means null and nothing else
            // follows; any other value means a Location body follows.
            if (parcel.readInt() == 0) {
                location = null;
            } else {
                location = Location.CREATOR.createFromParcel(parcel);
            }
            // Java evaluates arguments left to right, so the reads inside this call still happen
            // in parcel order: the tracking int (non-zero is true), load size, description, then
            // the timestamp.
            return new Vehicle(id, externalId, status, deviceId, mountedDeviceId, homePlantSiteId, location, parcel.readInt() != 0, parcel.readString(), parcel.readString(), (ZonedDateTime) parcel.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Vehicle[size];
        }
    }

    /**
     * id and status must be non-null; every other field may be null.
     */
    public Vehicle(String id, String externalId, VehicleStatus status, String deviceId, String mountedDeviceId, String homePlantSiteId, Location location, boolean isTracking, String maxLoadSizeCubicMeters, String description, ZonedDateTime locationUpdatedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.externalId = externalId;
        this.status = status;
        this.deviceId = deviceId;
        this.mountedDeviceId = mountedDeviceId;
        this.homePlantSiteId = homePlantSiteId;
        this.location = location;
        this.isTracking = isTracking;
        this.maxLoadSizeCubicMeters = maxLoadSizeCubicMeters;
        this.description = description;
        this.locationUpdatedAt = locationUpdatedAt;
    }

    /**
     * Maps the API object field by field. Because this(...) must come first, the conversions run
     * as static helpers evaluated as its arguments.
     */
    public Vehicle(VehicleApiObject vehicleApiObject) {
        this(requireId(vehicleApiObject), vehicleApiObject.external_id, toVehicleStatus(vehicleApiObject.status),
                vehicleApiObject.device_id, vehicleApiObject.mounted_device_id, vehicleApiObject.home_plant_site_id,
                toLocation(vehicleApiObject.location), vehicleApiObject.is_tracking,
                vehicleApiObject.max_load_size_cubic_meters, vehicleApiObject.description,
                vehicleApiObject.location_updated_at);
    }

    // Runs the argument checks before any other field of the API object is read.
    private static String requireId(VehicleApiObject vehicleApiObject) {
        Intrinsics.checkNotNullParameter(vehicleApiObject, "apiObject");
        String id = vehicleApiObject.id;
        Intrinsics.checkNotNullExpressionValue(id, "apiObject.id");
        return id;
    }

    private static VehicleStatus toVehicleStatus(String status) {
        VehicleStatus vehicleStatus;
        // A null or empty status becomes OTHER. Otherwise the text is upper-cased with
        // Locale.ROOT, so "available" gives AVAILABLE on any device locale; text naming no
        // constant throws IllegalArgumentException.
        if (status == null || status.isEmpty()) {
            vehicleStatus = VehicleStatus.OTHER;
        } else {
            vehicleStatus = VehicleStatus.valueOf(status.toUpperCase(Locale.ROOT));
        }
        Intrinsics.checkNotNullExpressionValue(vehicleStatus, "getVehicleStatus(apiObject.status)");
        return vehicleStatus;
    }

    // A coordinate of "0.0" or one that does not parse leaves the vehicle without a location.
    private static Location toLocation(app.site.LocationApiObject apiLocation) {
        if (apiLocation == null) {
            return null;
        }
        String lat = apiLocation.lat;
        if (Intrinsics.areEqual(lat, "0.0")) {
            lat = null;
        }
        // The check is on the exact string, so "0" or "0.00" still parse to 0. "52.5" gives 52.5f,
        // and a latitude failure returns before the longitude is read.
        Float latitude = lat == null ? null : StringsKt.toFloatOrNull(lat);
        if (latitude == null) {
            return null;
        }
        String lon = apiLocation.lon;
        if (Intrinsics.areEqual(lon, "0.0")) {
            lon = null;
        }
        Float longitude = lon == null ? null : StringsKt.toFloatOrNull(lon);
        if (longitude == null) {
            return null;
        }
        return new Location(latitude, longitude);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vehicle)) {
            return false;
        }
        Vehicle vehicle2 = (Vehicle) obj;
        // Compares all eleven fields. status uses == because enum constants are singletons; the
        // rest use null-aware areEqual.
        return Intrinsics.areEqual(this.id, vehicle2.id) && Intrinsics.areEqual(this.externalId, vehicle2.externalId) && this.status == vehicle2.status && Intrinsics.areEqual(this.deviceId, vehicle2.deviceId) && Intrinsics.areEqual(this.mountedDeviceId, vehicle2.mountedDeviceId) && Intrinsics.areEqual(this.homePlantSiteId, vehicle2.homePlantSiteId) && Intrinsics.areEqual(this.location, vehicle2.location) && this.isTracking == vehicle2.isTracking && Intrinsics.areEqual(this.maxLoadSizeCubicMeters, vehicle2.maxLoadSizeCubicMeters) && Intrinsics.areEqual(this.description, vehicle2.description) && Intrinsics.areEqual(this.locationUpdatedAt, vehicle2.locationUpdatedAt);
    }

    public final int hashCode() {
        // A 31-multiplier chain over the same fields, in equals order, so equal vehicles hash
        // alike. Null fields add 0, isTracking adds 1 or 0, and overflow simply wraps.
        int hashCode = this.id.hashCode() * 31;
        String externalId = this.externalId;
        int i = 0;
        int hashCode2 = (hashCode + (externalId == null ? 0 : externalId.hashCode())) * 31;
        int hashCode3 = (this.status.hashCode() + hashCode2) * 31;
        String deviceId = this.deviceId;
        int hashCode4 = (hashCode3 + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String mountedDeviceId = this.mountedDeviceId;
        int hashCode5 = (hashCode4 + (mountedDeviceId == null ? 0 : mountedDeviceId.hashCode())) * 31;
        String homePlantSiteId = this.homePlantSiteId;
        int hashCode6 = (hashCode5 + (homePlantSiteId == null ? 0 : homePlantSiteId.hashCode())) * 31;
        Location location = this.location;
        int hashCode7 = (hashCode6 + (location == null ? 0 : location.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (this.isTracking ? 1 : 0)) * 31;
        String maxLoadSizeCubicMeters = this.maxLoadSizeCubicMeters;
        int hashCode9 = (hashCode8 + (maxLoadSizeCubicMeters == null ? 0 : maxLoadSizeCubicMeters.hashCode())) * 31;
        String description = this.description;
        int hashCode10 = (hashCode9 + (description == null ? 0 : description.hashCode())) * 31;
        ZonedDateTime locationUpdatedAt = this.locationUpdatedAt;
        return hashCode10 + (locationUpdatedAt != null ? locationUpdatedAt.hashCode() : i);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor parameter order, in the form Vehicle(id=...,
        // externalId=..., ...).
        return new StringBuilder("Vehicle(id=").append(this.id).append(", externalId=").append(this.externalId).append(", status=").append(this.status)
                .append(", deviceId=").append(this.deviceId).append(", mountedDeviceId=").append(this.mountedDeviceId)
                .append(", homePlantSiteId=").append(this.homePlantSiteId).append(", location=").append(this.location).append(", isTracking=")
                .append(this.isTracking).append(", maxLoadSizeCubicMeters=").append(this.maxLoadSizeCubicMeters).append(", description=")
                .append(this.description).append(", locationUpdatedAt=").append(this.locationUpdatedAt).append(')').toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.externalId);
        parcel.writeString(this.status.name());
        parcel.writeString(this.deviceId);
        parcel.writeString(this.mountedDeviceId);
        parcel.writeString(this.homePlantSiteId);
        Location location = this.location;
        if (location != null) {
            // Writes presence flag 1 followed by the location body, or just 0, to match the
            // readInt check in createFromParcel.
            parcel.writeInt(1);
            location.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
        // The boolean goes out as an int, and any non-zero value reads back as true.
        parcel.writeInt(this.isTracking ? 1 : 0);
        parcel.writeString(this.maxLoadSizeCubicMeters);
        parcel.writeString(this.description);
        // The timestamp goes as a Serializable and is read back with readSerializable and a cast
        // to ZonedDateTime.
        parcel.writeSerializable(this.locationUpdatedAt);
    }
}
