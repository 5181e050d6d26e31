/*
 * Gson-mapped record of one company access right, holding a company id and whether access extends
 * to the company's future sites, with value equality over both fields.
 */
package customer.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyAccessRightApiObject {
    @SerializedName("auto_access_future_sites")
    private final Boolean autoAccessFutureSites;
    @SerializedName("company_id")
    private final String companyId;

    /**
     * Leaves both fields null and gives Gson a no-argument constructor to call before it fills the
     * fields.
     */
    public CompanyAccessRightApiObject() {
        this.companyId = null;
        this.autoAccessFutureSites = null;
    }

    public CompanyAccessRightApiObject(String companyId, Boolean bool) {
        this.companyId = companyId;
        this.autoAccessFutureSites = bool;
    }

    /**
     * Intrinsics.areEqual compares null-safely, so two objects whose fields are both null are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyAccessRightApiObject)) {
            return false;
        }
        CompanyAccessRightApiObject companyAccessRightApiObject = (CompanyAccessRightApiObject) obj;
        return Intrinsics.areEqual(this.companyId, companyAccessRightApiObject.companyId) && Intrinsics.areEqual(this.autoAccessFutureSites, companyAccessRightApiObject.autoAccessFutureSites);
    }

    /**
     * Null fields count as 0; with companyId null and autoAccessFutureSites true the hash is 0 *
     * 31 + 1231 = 1231.
     */
    public int hashCode() {
        String str = this.companyId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.autoAccessFutureSites;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CompanyAccessRightApiObject(companyId=");
        sb.append((Object) this.companyId);
        sb.append(", autoAccessFutureSites=");
        sb.append(this.autoAccessFutureSites);
        sb.append(')');
        return sb.toString();
    }
}
