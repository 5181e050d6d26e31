/*
 * Parcelable value describing a product, made of three identifying strings, optional status, type
 * and unit-of-measure enums, and three further strings, any of which may be null. It is built
 * either from raw values or by copying the getters of a ProductApiObject. equals and hashCode
 * cover all nine fields and treat two nulls as equal. Parceling writes each enum as a presence int
 * followed by its constant name, and CREATOR reads the fields back in exactly the order
 * writeToParcel writes them.
 */
package app.orders.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.order.api.ProductApiObject;

import app.auth.StringAppender;

import measure.UnitOfMeasure;

import kotlin.jvm.internal.Intrinsics;

public final class Product2 implements Parcelable {
    public final String id;
    public final String description;
    public final String externalId;
    public final ProductStatus status;
    public final ProductType type;
    public final UnitOfMeasure uom;
    public final String defaultSlump;
    public final String salesCode;
    public final String classification2;

    public static final Parcelable.Creator<Product2> CREATOR = new Parcelable.Creator<Product2>() {
        @Override
        public Product2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads three strings, then one entry per enum: an int where 0 means null and any
            // other value means a name follows. The last three strings come after that. valueOf
            // throws IllegalArgumentException if a written name is not a constant of the current
            // enum.
            return new Product2(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : ProductStatus.valueOf(parcel.readString()),
                    parcel.readInt() == 0 ? null : ProductType.valueOf(parcel.readString()),
                    parcel.readInt() == 0 ? null : UnitOfMeasure.valueOf(parcel.readString()),
                    parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Product2[] newArray(int size) {
            return new Product2[size];
        }
    };

    /**
     * There are no null checks here: every field is optional, which is why equals and hashCode
     * guard each one.
     */
    public Product2(String id, String description, String externalId, ProductStatus status, ProductType type, UnitOfMeasure uom, String defaultSlump, String salesCode, String classification2) {
        this.id = id;
        this.description = description;
        this.externalId = externalId;
        this.status = status;
        this.type = type;
        this.uom = uom;
        this.defaultSlump = defaultSlump;
        this.salesCode = salesCode;
        this.classification2 = classification2;
    }

    public Product2(ProductApiObject apiObject) {
        // this(...) must be the first statement, so the null check is folded into the first
        // argument expression, which Java evaluates before the other getters.
        this(requireApiObject(apiObject).getId(), apiObject.getDescription(), apiObject.getExternalId(), apiObject.getStatus(), apiObject.getType(), apiObject.getUom(), apiObject.getDefaultSlump(), apiObject.getSalesCode(), apiObject.getClassification2());
    }

    // Checks the argument before any of its getters are read.
    private static ProductApiObject requireApiObject(ProductApiObject apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        return apiObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Product2)) return false;
        Product2 other = (Product2) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.externalId, other.externalId)) return false;
        // Enum fields compare by reference, which is exact for enum constants and also treats two
        // nulls as equal.
        if (this.status != other.status) return false;
        if (this.type != other.type) return false;
        if (this.uom != other.uom) return false;
        if (!Intrinsics.areEqual(this.defaultSlump, other.defaultSlump)) return false;
        if (!Intrinsics.areEqual(this.salesCode, other.salesCode)) return false;
        if (!Intrinsics.areEqual(this.classification2, other.classification2)) return false;
        return true;
    }

    public int hashCode() {
        // A null field contributes 0, so a product with all fields null hashes to 0.
        int result = (this.id == null ? 0 : this.id.hashCode());
        result = (31 * result) + (this.description == null ? 0 : this.description.hashCode());
        result = (31 * result) + (this.externalId == null ? 0 : this.externalId.hashCode());
        result = (31 * result) + (this.status == null ? 0 : this.status.hashCode());
        result = (31 * result) + (this.type == null ? 0 : this.type.hashCode());
        result = (31 * result) + (this.uom == null ? 0 : this.uom.hashCode());
        result = (31 * result) + (this.defaultSlump == null ? 0 : this.defaultSlump.hashCode());
        result = (31 * result) + (this.salesCode == null ? 0 : this.salesCode.hashCode());
        result = (31 * result) + (this.classification2 == null ? 0 : this.classification2.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Product(id=");
        sb.append(this.id);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", externalId=");
        sb.append(this.externalId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", uom=");
        sb.append(this.uom);
        sb.append(", defaultSlump=");
        sb.append(this.defaultSlump);
        sb.append(", salesCode=");
        // The cast to Object only selects an append overload; the appended text is the same.
        sb.append((Object) this.salesCode);
        sb.append(", classification2=");
        return StringAppender.appendAndBuild(sb, this.classification2, ')');
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.description);
        out.writeString(this.externalId);
        // A lone 0 stands for null; otherwise the code writes 1 and then the constant name.
        // Example: status ACTIVE writes 1 and "ACTIVE", while a null status writes only 0.
        if (this.status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.status.name());
        }
        if (this.type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.type.name());
        }
        if (this.uom == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.uom.name());
        }
        // These three strings go last to match the final three reads in CREATOR.
        out.writeString(this.defaultSlump);
        out.writeString(this.salesCode);
        out.writeString(this.classification2);
    }
}
