package app.jobsite;

import com.eltara.k.customer.R;

import json.JsonName;

/**
 * JsonName sets the serialized names. User also maps API strings by upper-casing them and calling
 * valueOf, so renaming a constant changes which strings parse there.
 */
public enum UserType {
	@JsonName("driver")
	DRIVER((R.string.common_userTypeDriver)),
	@JsonName("dispatch")
	DISPATCHER((R.string.common_userTypeDispatcher)),
	@JsonName("customer")
	CUSTOMER((R.string.common_userTypeCustomer)),
	@JsonName("admin")
	ADMIN((R.string.common_userTypeAdmin)),
	@JsonName("system")
	SYSTEM((R.string.common_userTypeSystem)),
	@JsonName("integration_api")
	INTEGRATION_API((R.string.common_userTypeIntegrationAPI)),
	@JsonName("mechanic")
	MECHANIC((R.string.common_userTypeDriver));

	public final int stringResId;

	private UserType(int stringResId) {
		this.stringResId = stringResId;
	}
}
