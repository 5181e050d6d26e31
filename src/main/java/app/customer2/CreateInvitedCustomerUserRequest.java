/*
 * Immutable request carrying what is needed to create an invited customer user: names, company and
 * site access rights, roles and an optional device. equals compares all six fields, with each list
 * compared through its own equals. hashCode combines the same six fields in the same order, so two
 * requests built from equal parts are interchangeable as keys.
 */
package app.customer2;

import api.dto.CustomerAccessLevel;

import app.jobsite.SiteAccessRight;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CreateInvitedCustomerUserRequest {
    public final String givenName;
    public final String lastName;
    public final List<CompanyAccessRight> companyAccessRights;
    public final List<SiteAccessRight> siteAccessRights;
    public final List<CustomerAccessLevel> roles;
    public final CustomerDevice device;

    public CreateInvitedCustomerUserRequest(String givenName, String lastName, List<CompanyAccessRight> companyAccessRights, List<SiteAccessRight> siteAccessRights, List<? extends CustomerAccessLevel> roles, CustomerDevice device) {
        // The lists are stored by reference, so later changes the caller makes to them show
        // through in this request and in its hash.
        this.givenName = givenName;
        this.lastName = lastName;
        this.companyAccessRights = companyAccessRights;
        this.siteAccessRights = siteAccessRights;
        // The unchecked cast only retypes the wildcard list; no elements are copied or checked.
        this.roles = (List<CustomerAccessLevel>) roles;
        this.device = device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CreateInvitedCustomerUserRequest)) {
            return false;
        } else {
            CreateInvitedCustomerUserRequest other = (CreateInvitedCustomerUserRequest)o;
            if (!Intrinsics.areEqual(this.givenName, other.givenName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.companyAccessRights, other.companyAccessRights)) {
                return false;
            } else if (!Intrinsics.areEqual(this.siteAccessRights, other.siteAccessRights)) {
                return false;
            } else if (!Intrinsics.areEqual(this.roles, other.roles)) {
                return false;
            } else {
                // This last check is reached only when the first five fields all match.
                return Intrinsics.areEqual(this.device, other.device);
            }
        }
    }

    @Override
    public int hashCode() {
        // givenName, lastName and device may be null and then hash as 0, but the three lists are
        // dereferenced directly, so hashCode requires all of them to be non-null.
        int givenNameHash = this.givenName == null ? 0 : this.givenName.hashCode();
        int lastNameHash = this.lastName == null ? 0 : this.lastName.hashCode();
        int result = (((givenNameHash * 31 + lastNameHash) * 31 + this.companyAccessRights.hashCode()) * 31 + this.siteAccessRights.hashCode()) * 31 + this.roles.hashCode();
        int deviceHash;
        if (this.device == null) {
            deviceHash = 0;
        } else {
            deviceHash = this.device.hashCode();
        }

        return result + deviceHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CreateInvitedCustomerUserRequest(givenName=").append(this.givenName).append(", lastName=");
        builder.append(this.lastName).append(", companyAccessRights=").append(this.companyAccessRights);
        builder.append(", siteAccessRights=").append(this.siteAccessRights).append(", roles=").append(this.roles);
        // The device prints through CustomerDevice.toString, or as null when it is absent.
        builder.append(", device=").append(this.device).append(')');
        return builder.toString();
    }
}
