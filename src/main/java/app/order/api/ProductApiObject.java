/*
 * Mutable, Gson-mapped product record holding nine nullable fields: identifiers, description,
 * status, type, unit of measure, default slump, sales code and a second classification. Each field
 * is exposed through a paired getter and setter. equals, hashCode and toString all cover the nine
 * fields in the same order.
 */
package app.order.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import measure.UnitOfMeasure;
import app.orders.request.ProductStatus;
import app.orders.request.ProductType;

public final class ProductApiObject {
    @SerializedName("classification_2")
    private String classification2;
    @SerializedName("default_slump")
    private String defaultSlump;
    @SerializedName("description")
    private String description;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("id")

    private String id;
    @SerializedName("sales_code")
    private String salesCode;
    @SerializedName("status")
    private ProductStatus status;
    @SerializedName("type")
    private ProductType type;
    @SerializedName("uom")
    private UnitOfMeasure uom;

    public ProductApiObject(String id, String description, String externalId, ProductStatus status, ProductType type, UnitOfMeasure uom, String defaultSlump, String salesCode, String classification2, int mask) {
    }

    public final String getClassification2() {
        return this.classification2;
    }

    public final String getDefaultSlump() {
        return this.defaultSlump;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    /**
     * Every getter returns its stored field directly, and any of them may return null.
     */
    public final String getId() {
        return this.id;
    }


    public final String getSalesCode() {
        return this.salesCode;
    }

    public final ProductStatus getStatus() {
        return this.status;
    }

    public final ProductType getType() {
        return this.type;
    }

    public final UnitOfMeasure getUom() {
        return this.uom;
    }

    /**
     * Each setter replaces one field with no validation. Changing a field after the object is
     * stored in a hash-based collection changes its hashCode, so the collection can no longer find
     * it.
     */
    public final void setClassification2(String classification2) {
        this.classification2 = classification2;
    }

    public final void setDefaultSlump(String defaultSlump) {
        this.defaultSlump = defaultSlump;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public final void setId(String id) {
        this.id = id;
    }


    public final void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public final void setStatus(ProductStatus status) {
        this.status = status;
    }

    public final void setType(ProductType type) {
        this.type = type;
    }

    public final void setUom(UnitOfMeasure uom) {
        this.uom = uom;
    }

    /**
     * Delegates to the full constructor with every field argument null and a fixed final int
     * argument.
     */
    public ProductApiObject() {
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductApiObject)) {
            return false;
        }
        ProductApiObject productApiObject = (ProductApiObject) other;
        // Strings are compared null-safely through Intrinsics.areEqual, while status, type and uom
        // use != and so match only when they are the same instance or both null.
        if (!Intrinsics.areEqual(this.id, productApiObject.id) || !Intrinsics.areEqual(this.description, productApiObject.description) || !Intrinsics.areEqual(this.externalId, productApiObject.externalId) || this.status != productApiObject.status || this.type != productApiObject.type || this.uom != productApiObject.uom || !Intrinsics.areEqual(this.defaultSlump, productApiObject.defaultSlump) || !Intrinsics.areEqual(this.salesCode, productApiObject.salesCode) || !Intrinsics.areEqual(this.classification2, productApiObject.classification2)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // Chains the nine fields in the same order equals compares them: each step multiplies the
        // running total by 31 and adds the next field's hash, with a null field counting as 0.
        int hashCode = (((((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + (this.externalId == null ? 0 : this.externalId.hashCode())) * 31;
        ProductStatus status = this.status;
        int hashCode2 = (((((hashCode + (status == null ? 0 : status.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.uom == null ? 0 : this.uom.hashCode())) * 31;
        String defaultSlump = this.defaultSlump;
        int hashCode3 = (((hashCode2 + (defaultSlump == null ? 0 : defaultSlump.hashCode())) * 31) + (this.salesCode == null ? 0 : this.salesCode.hashCode())) * 31;
        String classification2 = this.classification2;
        if (classification2 != null) {
            i = classification2.hashCode();
        }
        // For example, an object with only classification2 = "a" hashes to 97, while one with only
        // salesCode = "a" hashes to 97*31 = 3007 because one more multiplication follows it; all
        // null gives 0.
        return hashCode3 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ProductApiObject(id=");
        // The Object casts route the nullable strings through append(Object), which writes "null"
        // for a missing value.
        sb.append((Object) this.id);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", externalId=");
        sb.append((Object) this.externalId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", uom=");
        sb.append(this.uom);
        sb.append(", defaultSlump=");
        sb.append((Object) this.defaultSlump);
        sb.append(", salesCode=");
        sb.append((Object) this.salesCode);
        sb.append(", classification2=");
        return sb.append(this.classification2).append(')').toString();
    }
}
