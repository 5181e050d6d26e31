/*
 * Holds one siteId with its unread badge count, and compares, hashes and prints by both fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query row: siteId and its count of unread notifications. Value type: equal when both fields match.
 */
public final class JobSiteWithBadgeCount {
    public final String siteId;

    public final int badgeCount;

    public JobSiteWithBadgeCount(String siteId, int badgeCount) {
        // A null siteId is rejected here, which lets hashCode call siteId.hashCode() directly.
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        this.siteId = siteId;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JobSiteWithBadgeCount)) return false;

        JobSiteWithBadgeCount that = (JobSiteWithBadgeCount) other;

        if (!Intrinsics.areEqual(this.siteId, that.siteId)) return false;
        return this.badgeCount == that.badgeCount;
    }

    @Override
    public int hashCode() {
        int result = siteId.hashCode();
        // For example, a siteId hashing to 7 with count 3 gives 7 * 31 + 3 = 220; overflow wraps.
        result = result * 31 + badgeCount;
        return result;
    }

    @Override
    public String toString() {
        return "JobSiteWithBadgeCount(siteId=" + siteId + ", badgeCount=" + badgeCount + ')';
    }
}
