/*
 * Parcelable holder for a map from string keys to SiteCustomOrderField values, with value
 * equality. writeToParcel writes the entry count and then key/value pairs. createFromParcel reads
 * them back in that order into a LinkedHashMap, so the write order is kept. equals, hashCode and
 * toString all defer to the wrapped map, so two wrappers with equal maps are equal and hash alike.
 */
package app.createorder.logistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import site.model.SiteCustomOrderField;
import kotlin.jvm.internal.Intrinsics;

public final class SiteCustomOrderFieldsWrapper implements Parcelable {

    public static final Parcelable.Creator<SiteCustomOrderFieldsWrapper> CREATOR = new Parcelable.Creator<SiteCustomOrderFieldsWrapper>() {
        @Override
        public SiteCustomOrderFieldsWrapper createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The count must be read first because it bounds the loop; it matches the writeInt in
            // writeToParcel.
            int size = in.readInt();
            // Sized from the count so the map does not need to grow while it is filled.
            LinkedHashMap<String, SiteCustomOrderField> fields = new LinkedHashMap<>(size);
            for (int index = 0; index != size; index++) {
                // Each key string is followed by its value, read with this class's class loader.
                fields.put(in.readString(), in.readParcelable(SiteCustomOrderFieldsWrapper.class.getClassLoader()));
            }
            return new SiteCustomOrderFieldsWrapper(fields);
        }

        @Override
        public SiteCustomOrderFieldsWrapper[] newArray(int size) {
            return new SiteCustomOrderFieldsWrapper[size];
        }
    };

    /**
     * Stored as passed; the constructor makes no copy.
     */
    public final Map<String, SiteCustomOrderField> siteCustomOrderFields;

    public SiteCustomOrderFieldsWrapper(Map<String, SiteCustomOrderField> siteCustomOrderFields) {
        this.siteCustomOrderFields = siteCustomOrderFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SiteCustomOrderFieldsWrapper)) return false;
        SiteCustomOrderFieldsWrapper orderFieldsWrapper = (SiteCustomOrderFieldsWrapper) other;
        // Equality is the map's own equality, so entry order does not matter and only keys and
        // values count.
        return Intrinsics.areEqual(siteCustomOrderFields, orderFieldsWrapper.siteCustomOrderFields);
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so equal wrappers produce equal hash codes.
        return siteCustomOrderFields.hashCode();
    }

    @Override public String toString() {
        return "SiteCustomOrderFieldsWrapper(siteCustomOrderFields=" + siteCustomOrderFields + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map<String, SiteCustomOrderField> fields = this.siteCustomOrderFields;
        // Example: an empty map writes only the count 0, and reading it back yields an empty
        // LinkedHashMap.
        out.writeInt(fields.size());
        for (Map.Entry<String, SiteCustomOrderField> entry : fields.entrySet()) {
            out.writeString(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
    }
}
