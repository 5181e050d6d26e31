/*
 * A Gson request body for a mix catalog pre-search. It sends a jobsite id together with the
 * product filters chosen so far. Equality, hashing and text form all cover both fields.
 */
package app.search4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MixCatalogPreSearchRequest {

    /**
     * Gson uses these names as the JSON keys, so renaming the fields does not change the wire
     * format.
     */
    @SerializedName(value = "jobsite_id")
    private final String jobSiteId;

    @SerializedName(value = "product_filters")
    private final List<ProductFilterCategory> productFilters;

    /**
     * Only jobSiteId is null-checked; productFilters is stored as given.
     */
    public MixCatalogPreSearchRequest(String jobSiteId, List<ProductFilterCategory> productFilters) {
        Intrinsics.checkNotNullParameter(jobSiteId, "jobSiteId");

        this.jobSiteId = jobSiteId;
        this.productFilters = productFilters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MixCatalogPreSearchRequest)) return false;

        MixCatalogPreSearchRequest that = (MixCatalogPreSearchRequest) other;

        if (!Intrinsics.areEqual(this.jobSiteId, that.jobSiteId)) return false;
        if (!Intrinsics.areEqual(this.productFilters, that.productFilters)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from jobSiteId and then folds in the filter list multiplied by 31.
        int result = this.jobSiteId.hashCode();
        result = result * 31 + this.productFilters.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label printed here is an ApiObject name, not the class name.
        return "MixCatalogPreSearchRequestApiObject(jobSiteId=" + this.jobSiteId + ", productFilters=" + this.productFilters + ')';
    }

}
