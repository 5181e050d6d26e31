/*
 * Holds one orderedByUserId with its unread badge count, and compares, hashes and prints by both
 * fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query row: orderedByUserId and its count of unread notifications. Value type: equal when both fields match.
 */
public final class ForemenSiteWithBadgeCount {
    public final String orderedByUserId;

    public final int badgeCount;

    public ForemenSiteWithBadgeCount(String orderedByUserId, int badgeCount) {
        // A null id is rejected here, which lets hashCode call orderedByUserId.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(orderedByUserId, "orderedByUserId");
        this.orderedByUserId = orderedByUserId;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForemenSiteWithBadgeCount)) return false;

        ForemenSiteWithBadgeCount that = (ForemenSiteWithBadgeCount) other;

        if (!Intrinsics.areEqual(this.orderedByUserId, that.orderedByUserId)) return false;
        return this.badgeCount == that.badgeCount;
    }

    @Override
    public int hashCode() {
        int result = orderedByUserId.hashCode();
        // Mixes the id's hash with the count using multiplier 31. For example, an id hashing to 10
        // with count 2 gives 10 * 31 + 2 = 312; large values simply wrap on overflow.
        result = result * 31 + badgeCount;
        return result;
    }

    @Override
    public String toString() {
        return "ForemenSiteWithBadgeCount(orderedByUserId=" + orderedByUserId + ", badgeCount=" + badgeCount + ')';
    }
}
