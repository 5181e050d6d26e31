/*
 * Immutable phone device value that keeps a country code and a number as separate strings, either
 * of which may be null. Equality and hashing use both fields.
 */
package app.customer2;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerDevice {
    public final String countryCode;
    public final String number;

    public CustomerDevice(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CustomerDevice)) {
            return false;
        } else {
            CustomerDevice other = (CustomerDevice)o;
            // areEqual lets two null country codes compare equal.
            if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.number, other.number);
            }
        }
    }

    @Override
    public int hashCode() {
        int countryCodeHash = this.countryCode == null ? 0 : this.countryCode.hashCode();
        // Each null part hashes as 0; for example, a null country code with number "1" gives 0 *
        // 31 + 49 = 49.
        return countryCodeHash * 31 + (this.number != null ? this.number.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerDevice(countryCode=").append(this.countryCode).append(", number=").append(this.number).append(')');
        return builder.toString();
    }
}
