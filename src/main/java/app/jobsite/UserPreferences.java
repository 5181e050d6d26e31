/*
 * Parcelable user preferences: two id lists of selected sites and users, notification settings,
 * and a flag for including unknown profiles. They are built either from values or from an API DTO,
 * which fills defaults for anything missing. toApiObject turns them back into a DTO. writeToParcel
 * and the nested creator must read and write the fields in the same order.
 */
package app.jobsite;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.EmptyList;

import app.legal.HashUtil;
import mapping.FieldNameResolver;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.notification.NotificationSettings;
import app.notification.OrderNotificationSettings;
import app.notification.TruckEnRouteNotificationSettings;
import app.api.models.OrderAlertPreferences;

public final class UserPreferences implements Parcelable {
	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<UserPreferences> CREATOR;
	public final List<String> sitesSelected;
	public final List<String> usersSelected;
	public final NotificationSettings notificationSettings;
	public final boolean includeUnknownProfile;

	static {
		CREATOR = new UserPreferences.UserPreferencesCreator();
	}

	public UserPreferences(List<String> sitesSelected, List<String> usersSelected, NotificationSettings notificationSettings, boolean includeUnknownProfile) {
		Intrinsics.checkNotNullParameter(sitesSelected, "sitesSelected");
		Intrinsics.checkNotNullParameter(usersSelected, "usersSelected");
		Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");

		this.sitesSelected = sitesSelected;
		this.usersSelected = usersSelected;
		this.notificationSettings = notificationSettings;
		this.includeUnknownProfile = includeUnknownProfile;
	}

	/**
	 * A set bit keeps the existing value, and a clear bit takes the argument. The bits are 1 for
	 * sites, 2 for users, 4 for settings and 8 for the unknown-profile flag. As in
	 * User.copy$default, no field falls back to null.
	 */
	public static UserPreferences copy$default(UserPreferences userPreferences, List sitesSelected, List usersSelected, NotificationSettings notificationSettings, boolean includeUnknownProfile, int i) {
		if((i & 1) != 0) {
			sitesSelected = userPreferences.sitesSelected;
		}
		if((i & 2) != 0) {
			usersSelected = userPreferences.usersSelected;
		}
		if((i & 4) != 0) {
			notificationSettings = userPreferences.notificationSettings;
		}
		boolean newIncludeUnknownProfile = (i & 8) != 0 ? userPreferences.includeUnknownProfile : includeUnknownProfile;
		Intrinsics.checkNotNullParameter(sitesSelected, "sitesSelected");
		Intrinsics.checkNotNullParameter(usersSelected, "usersSelected");
		Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
		return new UserPreferences(sitesSelected, usersSelected, notificationSettings, newIncludeUnknownProfile);
	}

	/**
	 * Null id lists become empty lists. Missing notification settings are replaced with a fixed
	 * default set, so none of the fields is ever null.
	 */
	public UserPreferences(api.dto.UserPreferences apiObject) {
		Intrinsics.checkNotNullParameter(apiObject, "apiObject");
		List sites = apiObject.sites_selected;
		if(sites == null) {
			sites = EmptyList.INSTANCE;
		}
		List users = apiObject.users_selected;
		if(users == null) {
			users = EmptyList.INSTANCE;
		}
		app.api.models.OrderNotificationSettings settingsApiObject = apiObject.notification_settings;
		NotificationSettings settings;
		if(settingsApiObject == null) {
			settings = null;
		} else {
			Intrinsics.checkNotNullParameter(settingsApiObject, "apiObject");
			boolean distinctiveSound = settingsApiObject.distinctive_sound_dispatch_messages;
			OrderAlertPreferences listedOrders = settingsApiObject.listed_orders;
			// When notification settings are present, both listed_orders and unlisted_orders must
			// be non-null, or construction throws.
			Intrinsics.checkNotNullExpressionValue(listedOrders, "apiObject.listed_orders");
			OrderNotificationSettings listed = new OrderNotificationSettings(listedOrders);
			OrderAlertPreferences unlistedOrders = settingsApiObject.unlisted_orders;
			Intrinsics.checkNotNullExpressionValue(unlistedOrders, "apiObject.unlisted_orders");
			OrderNotificationSettings unlisted = new OrderNotificationSettings(unlistedOrders);
			settings = new NotificationSettings(distinctiveSound, listed, unlisted);
		}
		// Defaults used when no notification settings were sent
		if(settings == null) {
			// In the defaults, the listed-orders settings use the flags (true, true, true) with
			// truck flags (true, false, true). The unlisted-orders settings use (false, false,
			// false) with truck flags (false, false, true), and the distinctive-sound flag is
			// true.
			TruckEnRouteNotificationSettings listedTruck = new TruckEnRouteNotificationSettings(true, false, true);
			OrderNotificationSettings listedDefaults = new OrderNotificationSettings(true, true, true, listedTruck);
			TruckEnRouteNotificationSettings unlistedTruck = new TruckEnRouteNotificationSettings(false, false, true);
			OrderNotificationSettings unlistedDefaults = new OrderNotificationSettings(false, false, false, unlistedTruck);
			settings = new NotificationSettings(true, listedDefaults, unlistedDefaults);
		}
		Intrinsics.checkNotNullParameter(sites, "sitesSelected");
		Intrinsics.checkNotNullParameter(users, "usersSelected");
		Intrinsics.checkNotNullParameter(settings, "notificationSettings");
		this.sitesSelected = sites;
		this.usersSelected = users;
		this.notificationSettings = settings;
		this.includeUnknownProfile = apiObject.include_unknown_profiles;
	}

	@Override  // android.os.Parcelable
	public int describeContents() {
		return 0;
	}

	public final api.dto.UserPreferences toApiObject() {
		api.dto.UserPreferences userPreferences = new api.dto.UserPreferences();
		// The lists are assigned by reference, so the DTO and this object share them.
		userPreferences.sites_selected = sitesSelected;
		userPreferences.users_selected = usersSelected;
		userPreferences.notification_settings = FieldNameResolver.toApiObject(notificationSettings);
		userPreferences.include_unknown_profiles = this.includeUnknownProfile;
		return userPreferences;
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof UserPreferences)) {
			return false;
		}
		if(!Intrinsics.areEqual(sitesSelected, ((UserPreferences) other).sitesSelected)) {
			return false;
		}
		if(!Intrinsics.areEqual(usersSelected, ((UserPreferences) other).usersSelected)) {
			return false;
		}
		if(!Intrinsics.areEqual(notificationSettings, ((UserPreferences) other).notificationSettings)) {
			return false;
		}
		return includeUnknownProfile == ((UserPreferences) other).includeUnknownProfile;
	}

	@Override
	public int hashCode() {
		// sitesSelected is hashed directly because the constructors never let it be null.
		int result = sitesSelected.hashCode() * 31;
		result = HashUtil.combineHash(usersSelected, result, 31);
		result = (notificationSettings.hashCode() + result) * 31;
		int include = includeUnknownProfile ? 1 : 0;
		// include is 0 or 1, so this adds 1 for true and 0 for false.
		return result + (include != 0 ? 1 : include);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UserPreferences(sitesSelected=");
		sb.append(sitesSelected);
		sb.append(", usersSelected=");
		sb.append(usersSelected);
		sb.append(", notificationSettings=");
		sb.append(notificationSettings);
		sb.append(", includeUnknownProfile=");
		sb.append(includeUnknownProfile);
		sb.append(')');
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The write order of sites, users, settings and then the flag as an int must match the
		// read order in createFromParcel.
		out.writeStringList(sitesSelected);
		out.writeStringList(usersSelected);
		notificationSettings.writeToParcel(out, flags);
		out.writeInt(includeUnknownProfile ? 1 : 0);
	}

	private static final class UserPreferencesCreator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates arguments left to right, so the four reads happen in the same order
			// as the writes. A nonzero int means true.
			return new UserPreferences(parcel.createStringArrayList(), parcel.createStringArrayList(), NotificationSettings.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
		}

		@Override
		public Object[] newArray(int size) {
			// The array is sized for the caller to fill, and all of its slots start as null.
			return new UserPreferences[size];
		}
	}
}
