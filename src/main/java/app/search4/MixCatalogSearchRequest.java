/*
 * A Gson request body for a full mix catalog search. It combines a jobsite id, the optional
 * product filters and a search query. Equality compares all three fields. Hashing tolerates a null
 * filter list.
 */
package app.search4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MixCatalogSearchRequest {

    @SerializedName(value = "jobsite_id")
    private final String jobSiteId;

    @SerializedName(value = "product_filters")
    private final List<ProductFilterCategory> productFilters;

    /**
     * Sent under the key "search_query"; the constructor rejects null but allows an empty string.
     */
    @SerializedName(value = "search_query")
    private final String searchQuery;

    /**
     * jobSiteId and searchQuery are null-checked; productFilters may be null.
     */
    public MixCatalogSearchRequest(String jobSiteId, List<ProductFilterCategory> productFilters, String searchQuery) {
        Intrinsics.checkNotNullParameter(jobSiteId, "jobSiteId");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");

        this.jobSiteId = jobSiteId;
        this.productFilters = productFilters;
        this.searchQuery = searchQuery;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixCatalogSearchRequest)) return false;

        MixCatalogSearchRequest that = (MixCatalogSearchRequest) other;

        // Intrinsics.areEqual treats two nulls as equal, so two requests with null filters can
        // still match.
        if (!Intrinsics.areEqual(this.jobSiteId, that.jobSiteId)) return false;
        if (!Intrinsics.areEqual(this.productFilters, that.productFilters)) return false;
        if (!Intrinsics.areEqual(this.searchQuery, that.searchQuery)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.jobSiteId.hashCode();
        // A null filter list adds 0 here. For example, with null filters the result is
        // jobSiteId.hashCode() times 31, then times 31 again plus searchQuery.hashCode().
        result = result * 31 + (this.productFilters == null ? 0 : this.productFilters.hashCode());
        result = result * 31 + this.searchQuery.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MixCatalogSearchRequestApiObject(jobSiteId=" + this.jobSiteId + ", productFilters=" + this.productFilters + ", searchQuery=" + this.searchQuery + ')';
    }

}
