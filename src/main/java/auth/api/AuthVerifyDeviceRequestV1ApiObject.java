/*
 * Holds a country code, phone number and verification code as one immutable request value, with
 * field-wise, null-safe equality and hashing, and a toString that includes all three values. The
 * no-argument constructor leaves every field null; the three-argument one stores the values as
 * given.
 */
package auth.api;


import app.auth.StringAppender;
import kotlin.jvm.internal.Intrinsics;

public final class AuthVerifyDeviceRequestV1ApiObject {
    private final String country_code;
    private final String phone_number;
    private final String verification_code;

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AuthVerifyDeviceRequestV1ApiObject)) {
            return false;
        }

        AuthVerifyDeviceRequestV1ApiObject other = (AuthVerifyDeviceRequestV1ApiObject)object;

        // Checks the country code, the phone number and then the verification code, returning
        // false at the first mismatch.
        if (!Intrinsics.areEqual(country_code, other.country_code)) {
            return false;
        }

        if (!Intrinsics.areEqual(phone_number, other.phone_number)) {
            return false;
        }

        if (!Intrinsics.areEqual(verification_code, other.verification_code)) {
            return false;
        }

        return true;
    }

    public AuthVerifyDeviceRequestV1ApiObject() {
        super();
        this.country_code = null;
        this.phone_number = null;
        this.verification_code = null;
    }

    public AuthVerifyDeviceRequestV1ApiObject(String country_code, String phone_number, String verification_code) {
        super();
        this.country_code = country_code;
        this.phone_number = phone_number;
        this.verification_code = verification_code;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Nests the 31-multiplier scheme across three fields as (h1 * 31 + h2) * 31 + h3, using 0
        // for each null; for example, all null gives 0, and only verification_code set gives its
        // own hash.
        return ((((country_code == null ? 0 : country_code.hashCode()) * 31) + (phone_number == null ? 0 : phone_number.hashCode())) * 31) + (verification_code == null ? 0 : verification_code.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // The verification code and the phone number both appear in the output text.
        return StringAppender.appendAndBuild(new StringBuilder(("AuthVerifyDeviceRequestV1ApiObject(country_code=")).append(((Object)country_code)).append(", phone_number=").append(((Object)phone_number)).append(", verification_code="), verification_code, ')');
    }
}
