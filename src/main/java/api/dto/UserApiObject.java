/*
 * Mutable JSON-mapped user record with seventeen nullable fields. Each field is tied to a
 * snake_case key through SerializedName and has a getter and setter of the same snake_case name.
 * equals and hashCode cover every field in declaration order and delegate to each nested object's
 * own equals and hashCode, so list and nested contents decide whether two users match. The
 * no-argument constructor yields an instance with every field null, a form Gson can create before
 * filling in keys. ForemenResponse carries a list of these.
 */
package api.dto;

import java.util.List;

import app.site.SiteAccessRight;
import dvir.RegionApiObject;

import app.auth.StringAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is nullable and every getter may return null, so callers must check before use.
 */
public final class UserApiObject {
    @SerializedName("id")
    private String id = null;
    @SerializedName("device_id")
    private String device_id = null;
    @SerializedName("external_id")
    private String external_id = null;
    @SerializedName("user_type")
    private String user_type = null;
    @SerializedName("given_name")
    private String given_name = null;
    @SerializedName("last_name")
    private String last_name = null;
    @SerializedName("company_id")
    private String company_id = null;
    @SerializedName("email")
    private String email = null;
    /**
     * Lists are stored by reference and the setters do not copy, so outside changes to a passed
     * list show through the getters and alter equals and hashCode.
     */
    @SerializedName("site_access_rights")
    private List<SiteAccessRight> site_access_rights = null;
    @SerializedName("roles")
    private List<UserRoleApiObject> roles = null;
    /**
     * Permission names stay plain strings here; this class does no conversion to UserPermission.
     */
    @SerializedName("permissions")
    private List<String> permissions = null;
    @SerializedName("system_id")
    private String system_id = null;
    @SerializedName("region")
    private RegionApiObject region = null;
    /**
     * Declared with a wildcard so setLegal_documents accepts a list of any LegalDocument subtype.
     */
    @SerializedName("legal_documents")
    private List<? extends LegalDocument> legal_documents = null;
    @SerializedName("user_preferences")
    private UserPreferences user_preferences = null;
    @SerializedName("user_settings")
    private UserSettingsDto user_settings = null;
    @SerializedName("signaling_type")
    private String signaling_type = null;

    /**
     * Plain accessors with no validation; each setter accepts null and so can clear its field.
     */
    public final String getGiven_name() {
        return given_name;
    }

    public final void setGiven_name(String given_name) {
        this.given_name = given_name;
    }

    public final String getLast_name() {
        return last_name;
    }

    public final void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public final String getCompany_id() {
        return company_id;
    }

    public final void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public final List<UserRoleApiObject> getRoles() {
        return roles;
    }

    public final void setRoles(List<UserRoleApiObject> roles) {
        this.roles = roles;
    }

    public final RegionApiObject getRegion() {
        return region;
    }

    public final void setRegion(RegionApiObject region) {
        this.region = region;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getDevice_id() {
        return device_id;
    }

    public final void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public final String getExternal_id() {
        return external_id;
    }

    public final void setExternal_id(String external_id) {
        this.external_id = external_id;
    }

    public final String getUser_type() {
        return user_type;
    }

    public final void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final List<SiteAccessRight> getSite_access_rights() {
        return site_access_rights;
    }

    public final void setSite_access_rights(List<SiteAccessRight> site_access_rights) {
        this.site_access_rights = site_access_rights;
    }

    public final List<String> getPermissions() {
        return permissions;
    }

    public final void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public final String getSystem_id() {
        return system_id;
    }

    public final void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    /**
     * This is an unchecked cast of the stored reference, not a copy, so the returned list is the
     * same object that was passed to the setter or constructor.
     */
    public final List<LegalDocument> getLegal_documents() {
        return (List<LegalDocument>) legal_documents;
    }

    /**
     * Accepts a list typed for any LegalDocument subtype; the getter later exposes it as a List of
     * LegalDocument.
     */
    public final void setLegal_documents(List<? extends LegalDocument> legal_documents) {
        this.legal_documents = legal_documents;
    }

    public final UserPreferences getUser_preferences() {
        return user_preferences;
    }

    public final void setUser_preferences(UserPreferences user_preferences) {
        this.user_preferences = user_preferences;
    }

    public final UserSettingsDto getUser_settings() {
        return user_settings;
    }

    public final void setUser_settings(UserSettingsDto user_settings) {
        this.user_settings = user_settings;
    }

    public final String getSignaling_type() {
        return signaling_type;
    }

    public final void setSignaling_type(String signaling_type) {
        this.signaling_type = signaling_type;
    }

    // Each argument is stored in its field; the defaults mask is not read
    public UserApiObject(String id, String device_id, String external_id, String user_type, String given_name,
            String last_name, String company_id, String email, List<SiteAccessRight> site_access_rights,
            List<UserRoleApiObject> roles, List<String> permissions, String system_id, RegionApiObject region,
            List<? extends LegalDocument> legal_documents, UserPreferences user_preferences,
            UserSettingsDto user_settings, String signaling_type, int defaults) {
        // Assigns the arguments in field order with no null checks or copies, so lists and nested
        // objects are shared with the caller.
        this.id = id;
        this.device_id = device_id;
        this.external_id = external_id;
        this.user_type = user_type;
        this.given_name = given_name;
        this.last_name = last_name;
        this.company_id = company_id;
        this.email = email;
        this.site_access_rights = site_access_rights;
        this.roles = roles;
        this.permissions = permissions;
        this.system_id = system_id;
        this.region = region;
        this.legal_documents = legal_documents;
        this.user_preferences = user_preferences;
        this.user_settings = user_settings;
        this.signaling_type = signaling_type;
    }

    /**
     * 131071 is 2^17 - 1, one bit per field. The called constructor does not read this value; the
     * other arguments are all null, so every field stays null.
     */
    public UserApiObject() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                131071);
    }

    /**
     * Two instances whose fields are all null, such as two built with the no-argument constructor,
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserApiObject)) {
            return false;
        }
        // Compares all seventeen fields in declaration order and returns false at the first
        // mismatch.
        UserApiObject other = (UserApiObject) o;
        // Intrinsics.areEqual is null-safe: two nulls match, one null never matches a non-null,
        // and otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(device_id, other.device_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(external_id, other.external_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(user_type, other.user_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(given_name, other.given_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(last_name, other.last_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(company_id, other.company_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        // List equality goes element by element in order, so the same roles in a different order
        // make two users unequal.
        if (!Intrinsics.areEqual(site_access_rights, other.site_access_rights)) {
            return false;
        }
        if (!Intrinsics.areEqual(roles, other.roles)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, other.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(system_id, other.system_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(region, other.region)) {
            return false;
        }
        // LegalDocument has no equals override, so this list matches only when it holds the same
        // document instances in the same order.
        if (!Intrinsics.areEqual(legal_documents, other.legal_documents)) {
            return false;
        }
        // UserPreferences inherits Object.equals, so this field matches only on the same instance
        // or two nulls.
        if (!Intrinsics.areEqual(user_preferences, other.user_preferences)) {
            return false;
        }
        if (!Intrinsics.areEqual(user_settings, other.user_settings)) {
            return false;
        }
        if (!Intrinsics.areEqual(signaling_type, other.signaling_type)) {
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals: fields that areEqual accepts contribute equal hashes, as long as the
     * nested types keep their own equals and hashCode in step.
     */
    @Override
    public int hashCode() {
        String id = this.id;
        int zero = 0;
        // Uses a 31-multiplier fold in declaration order, where each null field contributes 0 and
        // int overflow wraps silently. Example: with only id set to "a" (hash 97), the result is
        // 97 multiplied by 31 sixteen times, reduced modulo 2^32.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String device_id = this.device_id;
        result = (result + (device_id == null ? 0 : device_id.hashCode())) * 31;
        String external_id = this.external_id;
        result = (result + (external_id == null ? 0 : external_id.hashCode())) * 31;
        String user_type = this.user_type;
        result = (result + (user_type == null ? 0 : user_type.hashCode())) * 31;
        String given_name = this.given_name;
        result = (result + (given_name == null ? 0 : given_name.hashCode())) * 31;
        String last_name = this.last_name;
        result = (result + (last_name == null ? 0 : last_name.hashCode())) * 31;
        String company_id = this.company_id;
        result = (result + (company_id == null ? 0 : company_id.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        List<SiteAccessRight> site_access_rights = this.site_access_rights;
        // List hashCode combines element hashes in order, so reordering elements usually changes
        // the user hash as well.
        result = (result + (site_access_rights == null ? 0 : site_access_rights.hashCode())) * 31;
        List<UserRoleApiObject> roles = this.roles;
        result = (result + (roles == null ? 0 : roles.hashCode())) * 31;
        List<String> permissions = this.permissions;
        result = (result + (permissions == null ? 0 : permissions.hashCode())) * 31;
        String system_id = this.system_id;
        result = (result + (system_id == null ? 0 : system_id.hashCode())) * 31;
        RegionApiObject region = this.region;
        result = (result + (region == null ? 0 : region.hashCode())) * 31;
        List<? extends LegalDocument> legal_documents = this.legal_documents;
        result = (result + (legal_documents == null ? 0 : legal_documents.hashCode())) * 31;
        UserPreferences user_preferences = this.user_preferences;
        // UserPreferences hashes by identity, which keeps this field consistent with equals.
        result = (result + (user_preferences == null ? 0 : user_preferences.hashCode())) * 31;
        UserSettingsDto user_settings = this.user_settings;
        result = (result + (user_settings == null ? 0 : user_settings.hashCode())) * 31;
        String signaling_type = this.signaling_type;
        // signaling_type is added last, with no multiplication after it.
        return result + (signaling_type != null ? signaling_type.hashCode() : zero);
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; null values appear as the text null, and nested
        // objects use their own toString.
        return new StringBuilder("UserApiObject(id=").append((Object) id)
                .append(", device_id=").append((Object) device_id).append(", external_id=")
                .append((Object) external_id).append(", user_type=").append((Object) user_type)
                .append(", given_name=").append((Object) given_name).append(", last_name=")
                .append((Object) last_name).append(", company_id=").append((Object) company_id).append(", email=")
                .append((Object) email).append(", site_access_rights=").append(site_access_rights).append(", roles=")
                .append(roles).append(", permissions=").append(permissions).append(", system_id=")
                .append((Object) system_id).append(", region=").append(region).append(", legal_documents=")
                .append(legal_documents).append(", user_preferences=").append(user_preferences)
                .append(", user_settings=").append(user_settings).append(", signaling_type=").append(signaling_type).append(')').toString();
    }
}
