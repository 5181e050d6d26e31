/*
 * Holds one orderedByUserId with a digital-badge flag, and compares, hashes and prints by both
 * fields.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query row: orderedByUserId and whether it has a digital badge. Value type: equal when both fields match.
 */
public final class ForemenWithDigitalBadge {
    public final String orderedByUserId;

    public final boolean hasDigitalBadge;

    public ForemenWithDigitalBadge(String orderedByUserId, boolean hasDigitalBadge) {
        // A null id is rejected here, which lets hashCode call orderedByUserId.hashCode() without
        // a null check.
        Intrinsics.checkNotNullParameter(orderedByUserId, "orderedByUserId");
        this.orderedByUserId = orderedByUserId;
        this.hasDigitalBadge = hasDigitalBadge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ForemenWithDigitalBadge)) return false;

        ForemenWithDigitalBadge that = (ForemenWithDigitalBadge) other;

        if (!Intrinsics.areEqual(this.orderedByUserId, that.orderedByUserId)) return false;
        return this.hasDigitalBadge == that.hasDigitalBadge;
    }

    @Override
    public int hashCode() {
        int result = orderedByUserId.hashCode();
        // The flag enters the hash as 1 or 0. For example, an id hashing to 10 gives 10 * 31 + 1 =
        // 311 with a badge and 310 without one, so the two rows usually hash apart.
        result = result * 31 + (hasDigitalBadge ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ForemenWithDigitalBadge(orderedByUserId=" + orderedByUserId + ", hasDigitalBadge=" + hasDigitalBadge + ')';
    }
}
