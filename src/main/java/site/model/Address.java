package site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model object representing a physical address.
 */
public final class Address implements Parcelable {

    /**
     * All twelve parts are public and final. equals, hashCode, toString and the parcel format all
     * list them in this same order, so a part added here must be added to each of them.
     */
    public final String line1;
    public final String line2;
    public final String line3;
    public final String line4;
    public final String line5;
    public final String line6;
    public final String city;
    public final String state;
    public final String county;
    public final String region;
    public final String zipcode;
    public final String country;

    /**
     * Convert this model object into an API object.
     */
    @NonNull
    public app.site.Address toApiObject() {
        // Copies every part unchanged. An address built from an API object holds empty strings
        // where the API object had nulls, so converting back gives "" rather than null for those
        // parts.
        final var apiObject = new app.site.Address();
        apiObject.line1 = line1;
        apiObject.line2 = line2;
        apiObject.line3 = line3;
        apiObject.line4 = line4;
        apiObject.line5 = line5;
        apiObject.line6 = line6;
        apiObject.city = city;
        apiObject.state = state;
        apiObject.county = county;
        apiObject.region = region;
        apiObject.zipcode = zipcode;
        apiObject.country = country;

        return apiObject;
    }

    /**
     * Create a new instance from an API object. Missing parts become empty strings.
     * @param apiObject The API object
     */
    public Address(@NonNull final app.site.Address apiObject) {
        // Each null part becomes "" so that the parts handed to the main constructor match its
        // non-null annotations.
        this(
                apiObject.line1 == null ? "" : apiObject.line1,
                apiObject.line2 == null ? "" : apiObject.line2,
                apiObject.line3 == null ? "" : apiObject.line3,
                apiObject.line4 == null ? "" : apiObject.line4,
                apiObject.line5 == null ? "" : apiObject.line5,
                apiObject.line6 == null ? "" : apiObject.line6,
                apiObject.city == null ? "" : apiObject.city,
                apiObject.state == null ? "" : apiObject.state,
                apiObject.county == null ? "" : apiObject.county,
                apiObject.region == null ? "" : apiObject.region,
                apiObject.zipcode == null ? "" : apiObject.zipcode,
                apiObject.country == null ? "" : apiObject.country
        );
    }

    /**
     * Create a new instance.
     * @param line1 The first line of the address.
     * @param line2 The second line of the address.
     * @param line3 The third line of the address.
     * @param line4 The fourth line of the address.
     * @param line5 The fifth line of the address.
     * @param line6 The sixth line of the address.
     * @param city The city part of the physical address.
     * @param state The state part of the physical address.
     * @param county The county part of the physical address.
     * @param region The region part of the physical address.
     * @param zipcode The zip code part of the physical address.
     * @param country The country part of the physical address.
     */
    public Address(
            @NonNull final String line1,
            @NonNull final String line2,
            @NonNull final String line3,
            @NonNull final String line4,
            @NonNull final String line5,
            @NonNull final String line6,
            @NonNull final String city,
            @NonNull final String state,
            @NonNull final String county,
            @NonNull final String region,
            @NonNull final String zipcode,
            @NonNull final String country
    ) {
        // References are stored as given; the non-null annotations are not checked at run time.
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.city = city;
        this.state = state;
        this.county = county;
        this.region = region;
        this.zipcode = zipcode;
        this.country = country;
    }

    // --- Parcelable Implementation
    // -------------------------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        // Written as twelve strings in declaration order. CREATOR reads them back by position, so
        // both sides must keep the same count and order, or every later part shifts into the wrong
        // field.
        out.writeString(line1);
        out.writeString(line2);
        out.writeString(line3);
        out.writeString(line4);
        out.writeString(line5);
        out.writeString(line6);
        out.writeString(city);
        out.writeString(state);
        out.writeString(county);
        out.writeString(region);
        out.writeString(zipcode);
        out.writeString(country);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static final Creator<Address> CREATOR = new Creator<>() {
        @Override
        public Address createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so the first read fills line1 and the last
            // fills country, matching writeToParcel.
            return new Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Address[] newArray(final int size) {
            return new Address[size];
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

        if (!(other instanceof Address)) {
            return false;
        }

        final var o = (Address)other;

        // areEqual is null-safe: two null parts count as equal, and a null never equals a non-null
        // string.
        if (!Intrinsics.areEqual(line1, o.line1)) {
            return false;
        }
        if (!Intrinsics.areEqual(line2, o.line2)) {
            return false;
        }
        if (!Intrinsics.areEqual(line3, o.line3)) {
            return false;
        }
        if (!Intrinsics.areEqual(line4, o.line4)) {
            return false;
        }
        if (!Intrinsics.areEqual(line5, o.line5)) {
            return false;
        }
        if (!Intrinsics.areEqual(line6, o.line6)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, o.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, o.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(county, o.county)) {
            return false;
        }
        if (!Intrinsics.areEqual(region, o.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(zipcode, o.zipcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, o.country)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Dereferences every part, so each must be non-null here. Equal addresses give equal
        // hashes because every compared part is folded in with the usual multiplier of 31.
        // Example: with all twelve parts empty, each string hash is 0, so the result is 0.
        var result = line1.hashCode();

        result = 31 * result + line2.hashCode();
        result = 31 * result + line3.hashCode();
        result = 31 * result + line4.hashCode();
        result = 31 * result + line5.hashCode();
        result = 31 * result + line6.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + county.hashCode();
        result = 31 * result + region.hashCode();
        result = 31 * result + zipcode.hashCode();
        result = 31 * result + country.hashCode();

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public String toString() {
        // A null part prints as "null", the same as that four-letter string, so this text cannot
        // tell the two apart.
        return "Address("
                + "line1=" + line1 + ", "
                + "line2=" + line2 + ", "
                + "line3=" + line3 + ", "
                + "line4=" + line4 + ", "
                + "line5=" + line5 + ", "
                + "line6=" + line6 + ", "
                + "city=" + city + ", "
                + "state=" + state + ", "
                + "county=" + county + ", "
                + "region=" + region + ", "
                + "zipcode=" + zipcode + ", "
                + "country=" + country
                + ')';
    }

    /**
     * Create a new instance with default arguments. A part whose bit is set in {@code defaults}
     * becomes an empty string. A part whose bit is not set is taken as given.
     *
     * @param line1 The first line of the address.
     * @param line2 The second line of the address.
     * @param line3 The third line of the address.
     * @param line4 The fourth line of the address.
     * @param line5 The fifth line of the address.
     * @param line6 The sixth line of the address.
     * @param city The city part of the physical address.
     * @param state The state part of the physical address.
     * @param county The county part of the physical address.
     * @param region The region part of the physical address.
     * @param zipcode The zip code part of the physical address.
     * @param country The country part of the physical address.
     * @param defaults Bit mask of the parts, in parameter order, that become empty strings.
     */
    public Address(
            final String line1,
            final String line2,
            final String line3,
            final String line4,
            final String line5,
            final String line6,
            final String city,
            final String state,
            final String county,
            final String region,
            final String zipcode,
            final String country,
            final int defaults
    ) {
        // Bit n (0x1 shifted left by n) selects the nth parameter, from line1 at 0x1 to country at
        // 0x800. Example: 0x7BE sets every bit except 0x1, 0x40 and 0x800, so line1, city and
        // country are taken as given and the other nine parts become "". The last test is written
        // inverted but gives the same result as the others.
        this(
                (defaults & 0x1) != 0 ? "" : line1,
                (defaults & 0x2) != 0 ? "" : line2,
                (defaults & 0x4) != 0 ? "" : line3,
                (defaults & 0x8) != 0 ? "" : line4,
                (defaults & 0x10) != 0 ? "" : line5,
                (defaults & 0x20) != 0 ? "" : line6,
                (defaults & 0x40) != 0 ? "" : city,
                (defaults & 0x80) != 0 ? "" : state,
                (defaults & 0x100) != 0 ? "" : county,
                (defaults & 0x200) != 0 ? "" : region,
                (defaults & 0x400) != 0 ? "" : zipcode,
                (defaults & 0x800) == 0 ? country : ""
        );
    }

    /**
     * Create a new instance with empty strings for all parts.
     */
    public Address() {
        // 4095 is 0xFFF, with all twelve bits set, so every part becomes "" and the null arguments
        // are never used.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }
}
