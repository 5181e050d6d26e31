/*
 * Immutable filter value holding selected site ids, selected user ids and an include-unknown flag,
 * with value equality over all three.
 */
package api.dto;


import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class OrderFilter {
    public final Set<String> selectedSiteIds;
    public final Set<String> selectedUserIds;
    public final boolean includeUnknownProfiles;

    public OrderFilter(Set<String> selectedSiteIds, Set<String> selectedUserIds, boolean includeUnknownProfiles) {
        // Stores the caller's sets as given, so changing them afterwards changes this filter and
        // its hash.
        this.selectedSiteIds = selectedSiteIds;
        this.selectedUserIds = selectedUserIds;
        this.includeUnknownProfiles = includeUnknownProfiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderFilter)) {
            return false;
        }
        OrderFilter other = (OrderFilter) o;
        // Set equality ignores order and implementation, so a HashSet and a LinkedHashSet holding
        // the same ids are equal.
        if (!Intrinsics.areEqual(selectedSiteIds, other.selectedSiteIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedUserIds, other.selectedUserIds)) {
            return false;
        }
        return includeUnknownProfiles == other.includeUnknownProfiles;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both sets without a null check, so both sets must be non-null here.
        int result = selectedSiteIds.hashCode() * 31;
        result = (selectedUserIds.hashCode() + result) * 31;
        int includeUnknownProfiles = this.includeUnknownProfiles ? 1 : 0;
        // Example: two empty sets and the flag true give (0 * 31 + 0) * 31 + 1 = 1.
        return result + (includeUnknownProfiles != 0 ? 1 : includeUnknownProfiles);
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderFilter(selectedSiteIds=").append(selectedSiteIds)
                .append(", selectedUserIds=").append(selectedUserIds).append(", includeUnknownProfiles=").append(includeUnknownProfiles).append(')').toString();
    }
}
