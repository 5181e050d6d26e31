/*
 * Holds one siteId with a digital-badge flag, and compares, hashes and prints by both fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query row: siteId and whether it has a digital badge. Value type: equal when both fields match.
 */
public final class JobSiteWithDigitalBadge {
    public final String siteId;

    public final boolean hasDigitalBadge;

    public JobSiteWithDigitalBadge(String siteId, boolean hasDigitalBadge) {
        // A null siteId is rejected here, which lets hashCode call siteId.hashCode() directly.
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        this.siteId = siteId;
        this.hasDigitalBadge = hasDigitalBadge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JobSiteWithDigitalBadge)) return false;

        JobSiteWithDigitalBadge that = (JobSiteWithDigitalBadge) other;

        if (!Intrinsics.areEqual(this.siteId, that.siteId)) return false;
        return this.hasDigitalBadge == that.hasDigitalBadge;
    }

    @Override
    public int hashCode() {
        int result = siteId.hashCode();
        // The flag adds 1 or 0. For example, a siteId hashing to 7 gives 7 * 31 + 1 = 218 with a
        // badge and 217 without one.
        result = result * 31 + (hasDigitalBadge ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JobSiteWithDigitalBadge(siteId=" + siteId + ", hasDigitalBadge=" + hasDigitalBadge + ')';
    }
}
