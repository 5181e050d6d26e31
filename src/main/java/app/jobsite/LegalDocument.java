/*
 * Parcelable pair of a document version string and an accepted flag, compared by both fields. The
 * flag travels through a Parcel as an int, 1 for true and 0 for false, and the creator reads any
 * non-zero value back as true.
 */
package app.jobsite;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.Objects;

public final class LegalDocument implements Parcelable {

	public static final Parcelable.Creator<LegalDocument> CREATOR;

	public final String version;
	public final boolean accepted;

	static {
		final class LegalDocumentCreator implements Parcelable.Creator<LegalDocument> {
			@Override
			public LegalDocument createFromParcel(Parcel parcel) {
				// Reads must follow the order writeToParcel writes, string first and then int, or
				// the fields would be read from the wrong positions.
				return new LegalDocument(
					parcel.readString(),
					parcel.readInt() != 0
				);
			}

			@Override
			public LegalDocument[] newArray(int size) {
				return new LegalDocument[size];
			}
		}
		CREATOR = new LegalDocumentCreator();
	}

	public LegalDocument(String version, boolean accepted) {
		this.version = version;
		this.accepted = accepted;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(version);
		out.writeInt(accepted ? 1 : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof LegalDocument)) return false;
		LegalDocument otherDocument = (LegalDocument) other;
		if (!Objects.equals(version, otherDocument.version)) return false;
		if (accepted != otherDocument.accepted) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// The hash is 31 times the version's hash plus 1 when accepted, so two documents differing
		// only in the flag have hashes one apart.
		int result = version.hashCode();
		result = 31 * result + (accepted ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder("LegalDocument(version=").append(version).append(", accepted=").append(accepted).append(')').toString();
	}
}
