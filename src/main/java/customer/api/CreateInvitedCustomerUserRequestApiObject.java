/*
 * Gson-mapped request body for creating an invited customer user: name and email, company access
 * rights, site access rights, roles and one CustomerDeviceApiObject. Each field is final and set
 * once in the masked constructor, so an instance is fully built in one call. equals, hashCode and
 * toString all cover the same seven fields in the same order, and they must stay aligned when a
 * field is added.
 */
package customer.api;

import app.site.SiteAccessRight;

import api.dto.UserRoleApiObject;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CreateInvitedCustomerUserRequestApiObject {
    /**
     * Each entry serializes as a CompanyAccessRightApiObject with company_id and
     * auto_access_future_sites.
     */
    @SerializedName("companies")
    private final List<CompanyAccessRightApiObject> companies;
    @SerializedName("device")
    private final CustomerDeviceApiObject device;
    @SerializedName("email")
    private final String email;
    @SerializedName("given_name")
    private final String givenName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("roles")
    private final List<UserRoleApiObject> roles;
    @SerializedName("site_access_rights")
    private final List<SiteAccessRight> siteAccessRights;

    /**
     * Mask 127 is 1+2+4+8+16+32+64, every bit set, so all seven fields end up null whatever the
     * arguments.
     */
    public CreateInvitedCustomerUserRequestApiObject() {
        this(null, null, null, null, null, null, null, 127);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateInvitedCustomerUserRequestApiObject)) {
            return false;
        }
        CreateInvitedCustomerUserRequestApiObject createInvitedCustomerUserRequestApiObject = (CreateInvitedCustomerUserRequestApiObject) obj;
        // Compares field by field, null-safely; lists are equal when List.equals finds the same
        // elements in the same order.
        return Intrinsics.areEqual(this.givenName, createInvitedCustomerUserRequestApiObject.givenName) && Intrinsics.areEqual(this.lastName, createInvitedCustomerUserRequestApiObject.lastName) && Intrinsics.areEqual(this.email, createInvitedCustomerUserRequestApiObject.email) && Intrinsics.areEqual(this.companies, createInvitedCustomerUserRequestApiObject.companies) && Intrinsics.areEqual(this.siteAccessRights, createInvitedCustomerUserRequestApiObject.siteAccessRights) && Intrinsics.areEqual(this.roles, createInvitedCustomerUserRequestApiObject.roles) && Intrinsics.areEqual(this.device, createInvitedCustomerUserRequestApiObject.device);
    }

    /**
     * Each step multiplies the running hash by 31 and adds the next field's hash, with null
     * counting as 0, so the all-null object from the no-argument constructor hashes to 0.
     */
    public int hashCode() {
        String str = this.givenName;
        int i2 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        List<CompanyAccessRightApiObject> list = this.companies;
        int hashCode4 = (hashCode3 + (list == null ? 0 : list.hashCode())) * 31;
        List<SiteAccessRight> list2 = this.siteAccessRights;
        int hashCode5 = (hashCode4 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<UserRoleApiObject> list3 = this.roles;
        int hashCode6 = (hashCode5 + (list3 == null ? 0 : list3.hashCode())) * 31;
        // The device field is last, so its hash is added without a further multiplication by 31.
        CustomerDeviceApiObject customerDeviceApiObject = this.device;
        if (customerDeviceApiObject != null) {
            i2 = customerDeviceApiObject.hashCode();
        }
        return hashCode6 + i2;
    }

    /**
     * Lists and the device print through their own toString methods, so the device part takes the
     * CustomerDeviceApiObject(...) form.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CreateInvitedCustomerUserRequestApiObject(givenName=");
        sb.append((Object) this.givenName);
        sb.append(", lastName=");
        sb.append((Object) this.lastName);
        sb.append(", email=");
        sb.append((Object) this.email);
        sb.append(", companies=");
        sb.append(this.companies);
        sb.append(", siteAccessRights=");
        sb.append(this.siteAccessRights);
        sb.append(", roles=");
        sb.append(this.roles);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Each set bit in i2 (1, 2, 4, 8, 16, 32, 64) stores null instead of the matching argument. For
     * example, mask 9 = 1+8 drops givenName and companies and keeps lastName, lists and device.
     */
    public CreateInvitedCustomerUserRequestApiObject(String str, String str2, String str3, List list, List list2, List list3, CustomerDeviceApiObject customerDeviceApiObject, int i2) {
        // Bits are tested independently, so any combination from 0 (keep all) to 127 (drop all) is
        // valid.
        this.givenName = (i2 & 1) != 0 ? null : str;
        this.lastName = (i2 & 2) != 0 ? null : str2;
        // the email argument is taken over unless bit 4 is set
        this.email = (i2 & 4) != 0 ? null : str3;
        this.companies = (i2 & 8) != 0 ? null : list;
        this.siteAccessRights = (i2 & 16) != 0 ? null : list2;
        this.roles = (i2 & 32) != 0 ? null : list3;
        this.device = (i2 & 64) != 0 ? null : customerDeviceApiObject;
    }
}
