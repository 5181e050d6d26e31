/*
 * Immutable user record built either from explicit values or from a UserApiObject, whose loose
 * strings and nested lists are turned into typed lists and enum constants. The API constructor
 * drops entries it cannot parse and turns missing lists into empty lists. An unknown user type
 * falls back to SYSTEM, and other optional parts are left null. copy$default rebuilds an instance
 * and uses a bit mask to choose which fields to keep. equals, hashCode and toString all walk the
 * seventeen fields in declaration order.
 */
package app.jobsite;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import api.dto.CustomerAccessLevel;
import api.dto.SignerType;
import api.dto.UserApiObject;
import api.dto.UserPermission;
import api.dto.UserRoleApiObject;
import api.dto.UserSettings;
import api.dto.UserSettingsDto;

import app.legal.HashUtil;
import app.region.Region;
import dvir.RegionApiObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class User{
	public final String userId;
	public final String externalId;
	public final String deviceId;
	/**
	 * Holds SiteAccessRight values rather than bare ids; the API constructor keeps only rights
	 * that carry a site id.
	 */
	public final List<SiteAccessRight> siteIds;
	public final List<CustomerAccessLevel> roles;
	public final List<UserPermission> permissions;
	public final UserType userType;
	public final String givenName;
	public final String lastName;
	public final String companyId;
	public final String email;
	public final String systemId;
	public final Region region;
	public final List<LegalDocument> legalDocuments;
	public final UserPreferences userPreferences;
	public final UserSettings userSettings;
	public final SignerType signalingType;

	/**
	 * Only userId, the four lists and userType are null-checked; every other field may be null.
	 * The lists are stored by reference, so later changes to them by the caller show through this
	 * object.
	 */
	public User(String userId, String externalId, String deviceId, List<SiteAccessRight> siteIds, List<? extends CustomerAccessLevel> roles, List<? extends UserPermission> permissions, UserType userType, String givenName, String lastName, String companyId, String email, String systemId, Region region, List<LegalDocument> legalDocuments, UserPreferences userPreferences, UserSettings userSettings, SignerType signalingType) {
		Intrinsics.checkNotNullParameter(userId, "id");
		Intrinsics.checkNotNullParameter(siteIds, "siteIds");
		Intrinsics.checkNotNullParameter(roles, "roles");
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(userType, "userType");
		Intrinsics.checkNotNullParameter(legalDocuments, "legalDocuments");
		this.userId = userId;
		this.externalId = externalId;
		this.deviceId = deviceId;
		this.siteIds = siteIds;
		// The unchecked cast only narrows the wildcard type so the list can be stored as given; no
		// elements are copied or checked.
		this.roles = (List<CustomerAccessLevel>) roles;
		this.permissions = (List<UserPermission>) permissions;
		this.userType = userType;
		this.givenName = givenName;
		this.lastName = lastName;
		this.companyId = companyId;
		this.email = email;
		this.systemId = systemId;
		this.region = region;
		this.legalDocuments = legalDocuments;
		this.userPreferences = userPreferences;
		this.userSettings = userSettings;
		this.signalingType = signalingType;
	}

	// Every field not kept by the mask is taken from the arguments.
	public static User copy$default(User user, String userId, String externalId, String deviceId, List siteIds, List roles, List permissions, UserType userType, String givenName, String lastName, String companyId, String email, String systemId, Region region, List legalDocuments, UserPreferences userPreferences, UserSettings userSettings, SignerType signalingType, int i) {
		// A set bit in i keeps this user's value. A clear bit takes the argument, as do bits 1, 64 and
		// 16384, which take the argument. For example, i = 0x1FFBF keeps everything except the
		// user type. Bits 8, 16, 32 and 8192 must be set or given a non-null list; a null list is rejected
		// by the checks below.
		String userId2 = (i & 1) != 0 ? user.userId : userId;
		// The bits rise by powers of two in parameter order, from 1 for userId to 65536 for
		// signalingType. So i = 1 keeps only the user id, and i = 0 takes every argument.
		String externalId2 = (i & 2) != 0 ? user.externalId : externalId;
		String deviceId2 = (i & 4) != 0 ? user.deviceId : deviceId;
		List siteIds2 = (i & 8) != 0 ? user.siteIds : siteIds;
		List roles2 = (i & 16) != 0 ? user.roles : roles;
		List permissions2 = (i & 32) != 0 ? user.permissions : permissions;
		UserType userType2 = (i & 64) != 0 ? user.userType : userType;
		String givenName2 = (i & 128) != 0 ? user.givenName : givenName;
		String lastName2 = (i & 256) != 0 ? user.lastName : lastName;
		String companyId2 = (i & 512) != 0 ? user.companyId : companyId;
		String email2 = (i & 1024) != 0 ? user.email : email;
		String systemId2 = (i & 2048) != 0 ? user.systemId : systemId;
		Region region2 = (i & 4096) != 0 ? user.region : region;
		List legalDocuments2 = (i & 8192) != 0 ? user.legalDocuments : legalDocuments;
		UserPreferences userPreferences2 = (i & 16384) != 0 ? user.userPreferences : userPreferences;
		UserSettings userSettings2 = (32768 & i) != 0 ? user.userSettings : userSettings;
		SignerType signalingType2 = (i & 65536) != 0 ? user.signalingType : signalingType;
		// These repeat the constructor's checks so that a cleared bit paired with a null argument
		// fails under that field's name before anything is built.
		Intrinsics.checkNotNullParameter(userId2, "id");
		Intrinsics.checkNotNullParameter(siteIds2, "siteIds");
		Intrinsics.checkNotNullParameter(roles2, "roles");
		Intrinsics.checkNotNullParameter(permissions2, "permissions");
		Intrinsics.checkNotNullParameter(userType2, "userType");
		Intrinsics.checkNotNullParameter(legalDocuments2, "legalDocuments");
		return new User(userId2, externalId2, deviceId2, siteIds2, roles2, permissions2, userType2, givenName2, lastName2, companyId2, email2, systemId2, region2, legalDocuments2, userPreferences2, userSettings2, signalingType2);
	}

    /**
     * Maps each API field in turn and then assigns all fields at the end. The only input that can
     * make construction fail is a null id, a null site-right element or a legal document with a
     * null version.
     */
    public User(UserApiObject apiObject) {
        String id = apiObject.getId();
        // A missing id throws a NullPointerException at once, because every user needs one.
        Intrinsics.checkNotNull(id);
        String externalId = apiObject.getExternal_id();
        String deviceId = apiObject.getDevice_id();
        Iterable<app.site.SiteAccessRight> siteAccessRights = apiObject.getSite_access_rights();
        List siteIds;
        if(siteAccessRights == null) {
            siteIds = null;
        } else {
            ArrayList<SiteAccessRight> destination = new ArrayList<>();
            // A right whose site id is null is skipped, so the sites ["a", null, "b"] yield two
            // entries.
            for(app.site.SiteAccessRight element : siteAccessRights){
            	SiteAccessRight siteAccessRight;
                // A null element in the API list throws here instead of being skipped.
                Intrinsics.checkNotNullParameter(element, "apiObject");
                String siteId = element.getSiteId();
                if(siteId == null) {
                    siteAccessRight = null;
                } else {
                    siteAccessRight = new SiteAccessRight(siteId);
                }
                if(siteAccessRight != null) {
                    destination.add(siteAccessRight);
                }
            }
            siteIds = destination;
        }
        // A list that is absent in the API becomes the shared empty list, so siteIds is never
        // null. The same pattern follows for roles, permissions and legal documents.
        if(siteIds == null) {
            siteIds = EmptyList.INSTANCE;
        }
        Iterable<UserRoleApiObject> roleApiObjects = apiObject.getRoles();
        List roles;
        if(roleApiObjects == null) {
            roles = null;
        } else {
            ArrayList<CustomerAccessLevel> destination2 = new ArrayList<>();
            for(UserRoleApiObject element : roleApiObjects){
            	CustomerAccessLevel level;
                String role = element.getRole();

                if(role == null) {
                    level = null;
                } else {
                    // A blank role such as "  " counts as missing, so the entry is dropped and
                    // valueOf never sees it.
                    if(!ExtensionKt.isNotNullOrBlank(role)) {
                        role = null;
                    }

                    if(role == null) {
                        level = null;
                    } else {
                        try{
                            // Locale.ROOT keeps upper-casing the same under any device locale.
                            // valueOf throws for a name that is not a constant, and the catch
                            // turns that into a dropped entry.
                            String upperCase = role.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            level = CustomerAccessLevel.valueOf(upperCase);
                        }
                        catch(Exception unused) {
                            level = null;
                        }
                    }
                }

                if(level != null) {
                    destination2.add(level);
                }
            }
            roles = destination2;
        }
        if(roles == null) {
            roles = EmptyList.INSTANCE;
        }
        Iterable<String> permissionStrings = apiObject.getPermissions();
        List permissions;
        if(permissionStrings == null) {
            permissions = null;
        } else {
            ArrayList<UserPermission> destination3 = new ArrayList<>();
            for(String userPermissionString : permissionStrings) {
                UserPermission permission;
                // Permissions follow the same rules as roles: blank or unknown strings are dropped
                // silently, and the order of the valid ones is kept.
                if(!ExtensionKt.isNotNullOrBlank(userPermissionString)) {
                    userPermissionString = null;
                }

                if(userPermissionString == null) {
                    permission = null;
                } else {
                    try{
                        String upperCase2 = userPermissionString.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        permission = UserPermission.valueOf(upperCase2);
                    }
                    catch(Exception unused) {
                        permission = null;
                    }
                }
                if(permission != null) {
                    destination3.add(permission);
                }
            }
            permissions = destination3;
        }
        if(permissions == null) {
            permissions = EmptyList.INSTANCE;
        }
        String userTypeString = apiObject.getUser_type();
        // SYSTEM is the fallback when the type is missing, blank or unknown, so userType is never
        // null.
        UserType userType = UserType.SYSTEM;
        if(!ExtensionKt.isNotNullOrBlank(userTypeString)) {
            userTypeString = null;
        }

        UserType valueOf;
        if(userTypeString == null) {
            valueOf = null;
        } else {
            try{
                String upperCase3 = userTypeString.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Parsing matches constant names, not the serialized names. "mechanic" becomes
                // MECHANIC, but "dispatch" upper-cases to DISPATCH, matches no constant and leaves
                // SYSTEM in place.
                valueOf = UserType.valueOf(upperCase3);
            }
            catch(Exception unused2) {
                valueOf = null;
            }
        }
        if(valueOf != null) {
            userType = valueOf;
        }
        String givenName = apiObject.getGiven_name();
        String lastName = apiObject.getLast_name();
        String companyId = apiObject.getCompany_id();
        String email = apiObject.getEmail();
        String systemId = apiObject.getSystem_id();
        RegionApiObject regionApiObject = apiObject.getRegion();
        Region apiRegion;
        if(regionApiObject == null) {
            apiRegion = null;
        } else {
            apiRegion = new Region(regionApiObject);
        }
        Iterable<api.dto.LegalDocument> legalDocumentApiObjects = apiObject.getLegal_documents();
        List legalDocs;
        if(legalDocumentApiObjects == null) {
            legalDocs = null;
        } else {
            // The list is presized to the source's size when it is a Collection, and to 10
            // otherwise.
            ArrayList<LegalDocument> destination4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legalDocumentApiObjects, 10));
            for(api.dto.LegalDocument item : legalDocumentApiObjects){
                Intrinsics.checkNotNullParameter(item, "apiObject");
                String version = item.version;
                // A legal document with a null version throws. Unlike sites and roles, every
                // document is kept together with its accepted flag.
                Intrinsics.checkNotNullExpressionValue(version, "apiObject.version");
                boolean accepted = item.accepted;
                destination4.add(new LegalDocument(version, accepted));
            }
            legalDocs = destination4;
        }
        if(legalDocs == null) {
            legalDocs = EmptyList.INSTANCE;
        }
        api.dto.UserPreferences preferencesApiObject = apiObject.getUser_preferences();
        UserPreferences up;
        if(preferencesApiObject == null) {
            up = null;
        } else {
            up = new UserPreferences(preferencesApiObject);
        }
        UserSettingsDto settingsApiObject = apiObject.getUser_settings();
        UserSettings us;
        if(settingsApiObject == null) {
            us = null;
        } else {
            us = new UserSettings(settingsApiObject);
        }
        String signalingTypeString = apiObject.getSignaling_type();
        if(!ExtensionKt.isNotNullOrBlank(signalingTypeString)) {
            signalingTypeString = null;
        }

        // Unlike userType, the signer type has no fallback, so a missing or unknown value leaves
        // it null.
        SignerType signerType = null;
        if(signalingTypeString != null) {
            try{
                String upperCase4 = signalingTypeString.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase4, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                signerType = SignerType.valueOf(upperCase4);
            }
            catch(Exception unused3) {
                signerType = null;
            }
        }
        // Each value here was already checked or defaulted above, so these checks hold the same
        // rules as the main constructor without rejecting anything new.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(siteIds, "siteIds");
        Intrinsics.checkNotNullParameter(roles, "roles");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(userType, "userType");
        Intrinsics.checkNotNullParameter(legalDocs, "legalDocuments");
        this.userId = id;
        this.externalId = externalId;
        this.deviceId = deviceId;
        this.siteIds = siteIds;
        this.roles = roles;
        this.permissions = permissions;
        this.userType = userType;
        this.givenName = givenName;
        this.lastName = lastName;
        this.companyId = companyId;
        this.email = email;
        this.systemId = systemId;
        this.region = apiRegion;
        this.legalDocuments = legalDocs;
        this.userPreferences = up;
        this.userSettings = us;
        this.signalingType = signerType;
	}

	/**
	 * Prints every field, email and names included, in declaration order.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("User(id=");
		sb.append(userId);
		sb.append(", externalId=");
		sb.append(externalId);
		sb.append(", deviceId=");
		sb.append(deviceId);
		sb.append(", siteIds=");
		sb.append(siteIds);
		sb.append(", roles=");
		sb.append(roles);
		sb.append(", permissions=");
		sb.append(permissions);
		sb.append(", userType=");
		sb.append(userType);
		sb.append(", givenName=");
		sb.append(givenName);
		sb.append(", lastName=");
		sb.append(lastName);
		sb.append(", companyId=");
		sb.append(companyId);
		sb.append(", email=");
		sb.append(email);
		sb.append(", systemId=");
		sb.append(systemId);
		sb.append(", region=");
		sb.append(region);
		sb.append(", legalDocuments=");
		sb.append(legalDocuments);
		sb.append(", userPreferences=");
		sb.append(userPreferences);
		sb.append(", userSettings=");
		sb.append(userSettings);
		sb.append(", signalingType=");
		sb.append(signalingType);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// The hash uses the usual multiply-by-31 chain. Nullable fields add 0 when null, while
		// userId and userType are hashed directly because they are never null.
		int result = ((userId.hashCode() * 31) + (externalId == null ? 0 : externalId.hashCode())) * 31;
		result = (result + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
		// The three lists and legalDocuments are folded in through HashUtil.combineHash with the
		// running result and the multiplier 31.
		result = HashUtil.combineHash(siteIds, result, 31);
		result = HashUtil.combineHash(roles, result, 31);
		result = HashUtil.combineHash(permissions, result, 31);
		result = (result + userType.hashCode()) * 31;
		result = (result + (givenName == null ? 0 : givenName.hashCode())) * 31;
		result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
		result = (result + (companyId == null ? 0 : companyId.hashCode())) * 31;
		result = (result + (email == null ? 0 : email.hashCode())) * 31;
		result = (result + (systemId == null ? 0 : systemId.hashCode())) * 31;
		result = (result + (region == null ? 0 : region.hashCode())) * 31;
		result = HashUtil.combineHash(legalDocuments, result, 31);
		result = (result + (userPreferences == null ? 0 : userPreferences.hashCode())) * 31;
		result = (result + (userSettings == null ? 0 : userSettings.hashCode())) * 31;
		SignerType signerType = signalingType;
		// The last field is added without a final multiplication, which ends the chain.
		return result + (signerType != null ? signerType.hashCode() : 0);
	}

	/**
	 * Fields are compared in declaration order, and the method returns at the first one that
	 * differs. Lists compare through their own equals, so lists with the same elements in the same
	 * order match.
	 */
	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof User)) {
			return false;
		}
		if(!Intrinsics.areEqual(userId, ((User) other).userId)) {
			return false;
		}
		if(!Intrinsics.areEqual(externalId, ((User) other).externalId)) {
			return false;
		}
		if(!Intrinsics.areEqual(deviceId, ((User) other).deviceId)) {
			return false;
		}
		if(!Intrinsics.areEqual(siteIds, ((User) other).siteIds)) {
			return false;
		}
		if(!Intrinsics.areEqual(roles, ((User) other).roles)) {
			return false;
		}
		if(!Intrinsics.areEqual(permissions, ((User) other).permissions)) {
			return false;
		}
		// Enum constants are compared by identity, which is enough because each constant exists
		// only once.
		if(userType != ((User) other).userType) {
			return false;
		}
		if(!Intrinsics.areEqual(givenName, ((User) other).givenName)) {
			return false;
		}
		if(!Intrinsics.areEqual(lastName, ((User) other).lastName)) {
			return false;
		}
		if(!Intrinsics.areEqual(companyId, ((User) other).companyId)) {
			return false;
		}
		if(!Intrinsics.areEqual(email, ((User) other).email)) {
			return false;
		}
		if(!Intrinsics.areEqual(systemId, ((User) other).systemId)) {
			return false;
		}
		if(!Intrinsics.areEqual(region, ((User) other).region)) {
			return false;
		}
		if(!Intrinsics.areEqual(legalDocuments, ((User) other).legalDocuments)) {
			return false;
		}
		if(!Intrinsics.areEqual(userPreferences, ((User) other).userPreferences)) {
			return false;
		}
		if(!Intrinsics.areEqual(userSettings, ((User) other).userSettings)) {
			return false;
		}
		return signalingType == ((User) other).signalingType;
	}
	}
