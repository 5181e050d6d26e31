/*
 * Parcelable wrapper around a single site id. It equals another right exactly when the ids match,
 * and two null ids also count as a match in equals.
 */
package app.jobsite;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Objects;

public final class SiteAccessRight implements Parcelable {

	public static final Parcelable.Creator<SiteAccessRight> CREATOR;

	public final String siteId;

	static {
		final class SiteAccessRightCreator implements Parcelable.Creator<SiteAccessRight> {
			@Override
			public SiteAccessRight createFromParcel(Parcel parcel) {
				// Reads back the one string writeToParcel writes, so an id written out as null
				// comes back as null.
				return new SiteAccessRight(parcel.readString());
			}

			@Override
			public SiteAccessRight[] newArray(int size) {
				return new SiteAccessRight[size];
			}
		}
		CREATOR = new SiteAccessRightCreator();
	}

	public SiteAccessRight(String siteId) {
		this.siteId = siteId;
	}

	@Override
	public int describeContents() {
		// Zero tells the platform that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(siteId);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SiteAccessRight)) return false;
		SiteAccessRight otherRight = (SiteAccessRight) other;
		if (!Objects.equals(siteId, otherRight.siteId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return siteId.hashCode();
	}

	@Override
	public String toString() {
		return new StringBuilder("SiteAccessRight(siteId=").append(siteId).append(')').toString();
	}
}
