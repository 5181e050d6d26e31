/*
 * Gson-mapped phone device given as a country code and a number, with getters and value equality
 * over both strings.
 */
package customer.api;

import app.auth.StringAppender;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerDeviceApiObject {
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("number")
    private final String number;

    /**
     * Both parameters are Strings, so callers must pass the country code first and the number
     * second; swapping them still compiles.
     */
    public CustomerDeviceApiObject(String str, String str2) {
        this.countryCode = str;
        this.number = str2;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getNumber() {
        return this.number;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerDeviceApiObject)) {
            return false;
        }
        CustomerDeviceApiObject customerDeviceApiObject = (CustomerDeviceApiObject) obj;
        return Intrinsics.areEqual(this.countryCode, customerDeviceApiObject.countryCode) && Intrinsics.areEqual(this.number, customerDeviceApiObject.number);
    }

    /**
     * Uses the same 31-based scheme as the other api objects; with both fields null the hash is 0.
     */
    public int hashCode() {
        String str = this.countryCode;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.number;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CustomerDeviceApiObject(countryCode=");
        sb.append((Object) this.countryCode);
        sb.append(", number=");
        // The number and the closing parenthesis are passed to StringAppender.appendAndBuild,
        // whose result is returned.
        return StringAppender.appendAndBuild(sb, this.number, ')');
    }

    /**
     * Delegates with two nulls, giving Gson a no-argument constructor.
     */
    public CustomerDeviceApiObject() {
        this(null, null);
    }
}
