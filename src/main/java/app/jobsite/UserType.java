package app.jobsite;

import com.eltara.k.customer.R;

import com.google.gson.annotations.SerializedName;

/**
 * SerializedName sets the serialized names. User also maps API strings by upper-casing them and calling
 * valueOf, so renaming a constant changes which strings parse there.
 */
public enum UserType {
	@SerializedName("driver")
	DRIVER((R.string.common_userTypeDriver)),
	@SerializedName("dispatch")
	DISPATCHER((R.string.common_userTypeDispatcher)),
	@SerializedName("customer")
	CUSTOMER((R.string.common_userTypeCustomer)),
	@SerializedName("admin")
	ADMIN((R.string.common_userTypeAdmin)),
	@SerializedName("system")
	SYSTEM((R.string.common_userTypeSystem)),
	@SerializedName("integration_api")
	INTEGRATION_API((R.string.common_userTypeIntegrationAPI)),
	@SerializedName("mechanic")
	MECHANIC((R.string.common_userTypeDriver));

	public final int stringResId;

	private UserType(int stringResId) {
		this.stringResId = stringResId;
	}
}
