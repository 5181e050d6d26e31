/*
 * Row value for the recent pour elements history: an element name and the date it was last used,
 * matching the element and lastUsed columns that the DAO reads and writes. Both fields are
 * required non-null, and both decide equality and hashing.
 */
package app.pour.history;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedRecentElementsToPour {
    public final String pourElement;

    public final Date lastUsed;

    public ExtendedRecentElementsToPour(String pourElement, Date lastUsed) {
        Intrinsics.checkNotNullParameter(pourElement, "pourElement");
        Intrinsics.checkNotNullParameter(lastUsed, "lastUsed");
        this.pourElement = pourElement;
        this.lastUsed = lastUsed;
    }

    /**
     * Example: mask 3 has bit 2 set, so lastUsed becomes the current time whatever was passed,
     * while mask 1 keeps the argument. The chosen date is then null-checked, so a null argument
     * with bit 2 clear throws.
     */
    public ExtendedRecentElementsToPour(String pourElement, Date lastUsed, int mask) {
        // The default date is taken only when bit 2 is set; otherwise the lastUsed argument is kept.
        Date date = (mask & 2) != 0 ? new Date() : lastUsed;
        Intrinsics.checkNotNullParameter(date, "lastUsed");
        this.pourElement = pourElement;
        this.lastUsed = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ExtendedRecentElementsToPour)) {
            return false;
        }

        ExtendedRecentElementsToPour extendedRecentelementsToPour = (ExtendedRecentElementsToPour)obj;
        if (!Intrinsics.areEqual(this.pourElement, extendedRecentelementsToPour.pourElement)) {
            return false;
        }

        if (!Intrinsics
                .areEqual(this.lastUsed, extendedRecentelementsToPour.lastUsed)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // 31 times the element hash plus the date hash. Date hashes from its millisecond value, so
        // two dates at the same instant hash alike.
        int result = this.pourElement.hashCode();
        return result * 31 + this.lastUsed.hashCode();
    }

    public String toString() {

        StringBuilder result = new StringBuilder();
        result.append("ExtendedRecentElementsToPour(pourElement=");
        result.append(this.pourElement);
        result.append(", lastUsed=");
        result.append(this.lastUsed);
        result.append(')');
        return result.toString();
    }
}
