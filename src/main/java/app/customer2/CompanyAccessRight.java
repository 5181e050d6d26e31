/*
 * Immutable value pairing a company id with a flag for automatic access to future sites. Two
 * instances are equal when both fields match, so they can be compared inside lists or used as map
 * keys.
 */
package app.customer2;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyAccessRight {
    public final String companyId;
    public final boolean autoAccessFutureSites;

    public CompanyAccessRight(String companyId, boolean autoAccessFutureSites) {
        this.companyId = companyId;
        this.autoAccessFutureSites = autoAccessFutureSites;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CompanyAccessRight)) {
            return false;
        } else {
            CompanyAccessRight other = (CompanyAccessRight)o;
            // areEqual treats two null ids as equal instead of throwing.
            if (!Intrinsics.areEqual(this.companyId, other.companyId)) {
                return false;
            } else {
                return this.autoAccessFutureSites == other.autoAccessFutureSites;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null companyId hashes as 0; for example, companyId "a" with the flag set gives 97 * 31
        // + 1 = 3008.
        int result = this.companyId == null ? 0 : this.companyId.hashCode();
        result *= 31;
        boolean autoAccess = this.autoAccessFutureSites;
        int autoAccessHash = autoAccess ? 1 : 0;
        return result + autoAccessHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CompanyAccessRight(companyId=").append(this.companyId).append(", autoAccessFutureSites=");
        builder.append(this.autoAccessFutureSites).append(')');
        return builder.toString();
    }
}
