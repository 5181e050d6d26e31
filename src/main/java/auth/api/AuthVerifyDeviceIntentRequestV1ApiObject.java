/*
 * Holds a country code and phone number for a device-verification intent request as an immutable
 * value, with field-wise equality and hashing. Either field may be null, whether it comes from the
 * no-argument constructor or is passed in as null.
 */
package auth.api;


import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class AuthVerifyDeviceIntentRequestV1ApiObject {
    private final String country_code;
    private final String phone_number;

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AuthVerifyDeviceIntentRequestV1ApiObject)) {
            return false;
        }

        AuthVerifyDeviceIntentRequestV1ApiObject other = (AuthVerifyDeviceIntentRequestV1ApiObject)object;

        // Fields are compared null-safely in declaration order, returning false at the first
        // mismatch.
        if (!Intrinsics.areEqual(country_code, other.country_code)) {
            return false;
        }

        if (!Intrinsics.areEqual(phone_number, other.phone_number)) {
            return false;
        }

        return true;
    }

    public AuthVerifyDeviceIntentRequestV1ApiObject() {
        super();
        this.country_code = null;
        this.phone_number = null;
    }

    public AuthVerifyDeviceIntentRequestV1ApiObject(String country_code, String phone_number) {
        super();
        this.country_code = country_code;
        this.phone_number = phone_number;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines as hash(country_code) * 31 + hash(phone_number), using 0 for a null field; for
        // example, both null gives 0.
        return ((country_code == null ? 0 : country_code.hashCode()) * 31) + (phone_number == null ? 0 : phone_number.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // country_code prints as "null" when absent; the phone number is appended last through
        // StringAppender, before the closing parenthesis.
        return StringAppender.appendAndBuild(new StringBuilder(("AuthVerifyDeviceIntentRequestV1ApiObject(country_code=")).append(((Object)country_code)).append(", phone_number="), phone_number, ')');
    }
}
