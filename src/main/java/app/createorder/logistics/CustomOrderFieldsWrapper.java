/*
 * Parcelable holder for a map from string keys to OrderCustomField values. writeToParcel writes
 * the entry count followed by key/value pairs, and createFromParcel reads them back in the same
 * order. The rebuilt map is a LinkedHashMap, so the entry order of the write survives the round
 * trip.
 */
package app.createorder.logistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import site.model.OrderCustomField;
import kotlin.jvm.internal.Intrinsics;

public final class CustomOrderFieldsWrapper implements Parcelable {

    public static final Parcelable.Creator<CustomOrderFieldsWrapper> CREATOR = new Parcelable.Creator<CustomOrderFieldsWrapper>() {
        @Override
        public CustomOrderFieldsWrapper createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The count comes first because it tells the loop how many pairs follow; it must match
            // the writeInt in writeToParcel.
            int size = in.readInt();
            LinkedHashMap<String, OrderCustomField> fields = new LinkedHashMap<>(size);
            for (int index = 0; index != size; index++) {
                // Each value is read with this class's class loader, mirroring writeParcelable on
                // the write side.
                fields.put(in.readString(), in.readParcelable(CustomOrderFieldsWrapper.class.getClassLoader()));
            }
            return new CustomOrderFieldsWrapper(fields);
        }

        @Override
        public CustomOrderFieldsWrapper[] newArray(int size) {
            return new CustomOrderFieldsWrapper[size];
        }
    };

    /**
     * Kept as the map passed to the constructor; the constructor makes no copy.
     */
    public final Map<String, OrderCustomField> customFields;

    public CustomOrderFieldsWrapper(Map<String, OrderCustomField> customFields) {
        this.customFields = customFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map<String, OrderCustomField> fields = this.customFields;
        // For example, two fields produce the count 2 followed by key1, value1, key2, value2.
        out.writeInt(fields.size());
        for (Map.Entry<String, OrderCustomField> entry : fields.entrySet()) {
            out.writeString(entry.getKey());
            out.writeParcelable(entry.getValue(), flags);
        }
    }
}
