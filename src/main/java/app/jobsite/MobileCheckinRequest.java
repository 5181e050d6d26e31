/*
 * Immutable request holding a device identifier and model string, compared field by field. Its
 * hash is 31 times the identifier's hash, taken as 0 when the identifier is null, plus the model's
 * hash.
 */
package app.jobsite;



import java.util.Objects;

public final class MobileCheckinRequest {

	public final String imei;
	public final String model;

	public MobileCheckinRequest(String imei, String model) {
		this.imei = imei;
		this.model = model;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MobileCheckinRequest)) return false;
		MobileCheckinRequest otherRequest = (MobileCheckinRequest) other;
		if (!Objects.equals(imei, otherRequest.imei)) return false;
		if (!Objects.equals(model, otherRequest.model)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = (imei == null) ? 0 : imei.hashCode();
		result = 31 * result + model.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder("MobileCheckinRequest(imei=").append(imei)
				.append(", model=").append(model).append(')').toString();
	}

}
