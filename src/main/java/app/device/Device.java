/*
 * Immutable value holding one device's details, copied field by field from a DeviceDetails object
 * when constructed. All thirteen fields are public and final, so nothing changes after the
 * constructor runs. Equality, hashing and the text form each cover the same thirteen fields in the
 * same order. That keeps equals and hashCode consistent: two instances built from details with
 * equal values compare equal and hash alike.
 */
package app.device;

import app.device2.DeviceDetails;

import kotlin.jvm.internal.Intrinsics;

public final class Device {
    public final java.lang.String deviceId;

    public final java.lang.String countryCode;

    public final java.lang.String number;

    public final boolean mounted;

    public final java.lang.String type;

    public final java.lang.String token;

    /**
     * Coordinates are kept as strings exactly as received; nothing here parses or range-checks
     * them.
     */
    public final java.lang.String latitude;

    public final java.lang.String longitude;

    /**
     * Timestamps are likewise raw strings, so comparing them as times requires parsing them first.
     */
    public final java.lang.String lastAuthorizedAt;

    public final java.lang.String locationUpdatedAt;

    public final java.lang.String locale;

    public final java.lang.String timezone;

    public final java.lang.String description;

    /**
     * Copies each value by reference without validation, so any string field may end up null;
     * equals, hashCode and toString all tolerate that. The apiObject itself must not be null,
     * since its fields are read directly.
     */
    public Device(DeviceDetails apiObject) {
        super();
        // The source's id field becomes deviceId here, while toString still labels it id.
        this.deviceId = (apiObject.id);
        this.countryCode = (apiObject.country_code);
        this.number = (apiObject.number);
        this.mounted = (apiObject.mounted);
        this.type = (apiObject.type);
        this.token = (apiObject.token);
        this.latitude = (apiObject.latitude);
        this.longitude = (apiObject.longitude);
        this.lastAuthorizedAt = (apiObject.last_authorized_at);
        this.locationUpdatedAt = (apiObject.location_updated_at);
        this.locale = (apiObject.locale);
        this.timezone = (apiObject.timezone);
        this.description = (apiObject.description);
        return;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // The same reference short-circuits to true; a null or non-Device argument fails the
        // instanceof test below and returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.device.Device)) {
            return false;
        }
        app.device.Device that = ((app.device.Device) (other));
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, that.number)) {
            return false;
        }
        // The only primitive field is compared with != directly.
        if (this.mounted != that.mounted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, that.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastAuthorizedAt, that.lastAuthorizedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationUpdatedAt, that.locationUpdatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, that.locale)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, that.timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Each step multiplies the running sum plus the next field's hash by 31, with null
        // counting as 0 and mounted as 1 or 0. All fields null and mounted false give 0. Int
        // arithmetic wraps on overflow without error.
        int result = 31 * (deviceId == null ? 0 : deviceId.hashCode());
        result = 31 * (result + (countryCode == null ? 0 : countryCode.hashCode()));
        result = 31 * (result + (number == null ? 0 : number.hashCode()));
        result = 31 * (result + (mounted ? 1 : 0));
        result = 31 * (result + (type == null ? 0 : type.hashCode()));
        result = 31 * (result + (token == null ? 0 : token.hashCode()));
        result = 31 * (result + (latitude == null ? 0 : latitude.hashCode()));
        result = 31 * (result + (longitude == null ? 0 : longitude.hashCode()));
        result = 31 * (result + (lastAuthorizedAt == null ? 0 : lastAuthorizedAt.hashCode()));
        result = 31 * (result + (locationUpdatedAt == null ? 0 : locationUpdatedAt.hashCode()));
        result = 31 * (result + (locale == null ? 0 : locale.hashCode()));
        result = 31 * (result + (timezone == null ? 0 : timezone.hashCode()));
        // Added without the final multiply by 31, so description's hash shifts the result by
        // exactly its own value.
        result = result + (description == null ? 0 : description.hashCode());
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Produces text such as Device(id=..., countryCode=..., mounted=true, ...,
        // description=...); StringBuilder.append prints null fields as the text null.
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("Device(id=");
        builder.append(deviceId);
        builder.append(", countryCode=");
        builder.append(countryCode);
        builder.append(", number=");
        builder.append(number);
        builder.append(", mounted=");
        builder.append(mounted);
        builder.append(", type=");
        builder.append(type);
        builder.append(", token=");
        builder.append(token);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", lastAuthorizedAt=");
        builder.append(lastAuthorizedAt);
        builder.append(", locationUpdatedAt=");
        builder.append(locationUpdatedAt);
        builder.append(", locale=");
        builder.append(locale);
        builder.append(", timezone=");
        builder.append(timezone);
        builder.append(", description=");
        builder.append(description);
        builder.append(')');
        return builder.toString();
    }
}
