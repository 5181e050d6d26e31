/*
 * Holds a latitude and longitude as two floats, converts them to a Google Maps LatLng, and moves
 * them between processes as a Parcelable. writeToParcel and CREATOR must agree on the field order,
 * latitude then longitude. equals and hashCode both work from the raw float bit patterns, so they
 * stay consistent with each other.
 */
package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model object representing a physical location.
 */
public final class Location implements Parcelable {

    /**
     * Stored as float, so toLatLng widens each value to the double that LatLng takes; precision
     * already lost in the float is not regained.
     */
    public final float latitude;
    public final float longitude;

    @NonNull
    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    public Location(final float latitude, final float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        // Latitude is written first, and createFromParcel reads the two floats in this same order;
        // swapping either side would swap the coordinates.
        out.writeFloat(latitude);
        out.writeFloat(longitude);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static final Creator<Location> CREATOR = new Creator<>() {
        @Override
        public Location createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the first readFloat is the latitude and
            // the second the longitude.
            return new Location(parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public Location[] newArray(final int size) {
            return new Location[size];
        }
    };

    // --- Object Method Implementations
    // -----------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Location)) {
            return false;
        }

        final var o = (Location)other;

        // Boxing to Float makes this a Float.equals comparison of bit patterns: NaN equals NaN,
        // but 0.0f and -0.0f differ, which matches floatToIntBits in hashCode.
        if (!Intrinsics.areEqual((Object) latitude, (Object) o.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) longitude, (Object) o.longitude)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(latitude);

        result = 31 * result + Float.floatToIntBits(longitude);

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public String toString() {
        return "Location("
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude
                + ')';
    }
}
