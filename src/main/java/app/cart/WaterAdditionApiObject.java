/*
 * Records one water addition, a quantity of water and of concrete to pour, each paired with a
 * unit, plus an id, a list position and an update time. Both constructors leave every reference
 * field null and set only position, so the other fields come from Gson or from the setters
 * afterward. equals and hashCode cover all seven fields, so changing any field through a setter
 * changes the hash of an object already stored in a hash-based collection.
 */
package app.cart;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import measure.UnitOfMeasure;

public final class WaterAdditionApiObject {

    /**
     * Quantities are stored as strings next to their unit fields and are never parsed or checked
     * here.
     */
    @SerializedName("concrete_to_pour_quantity")
    private String concreteToPourQuantity;

    @SerializedName("concrete_to_pour_uom")
    private UnitOfMeasure concreteToPourUom;

    @SerializedName("id")
    private String id;

    @SerializedName("last_updated_at")
    private ZonedDateTime lastUpdatedAt;

    /**
     * Being a primitive, position cannot be null; when the JSON omits the key it keeps the value
     * from the no-arg constructor, which is 0.
     */
    @SerializedName("position")
    private int position;

    @SerializedName("water_added_quantity")
    private String waterAddedQuantity;

    @SerializedName("water_added_uom")
    private UnitOfMeasure waterAddedUom;

    public WaterAdditionApiObject() {
        // The mask 127 sets all seven low bits, one per argument, and bit 2 is among them, so
        // position comes out as 0.
        this(null, 0, null, null, null, null, null, 127);
    }

    /**
     * The reference arguments are accepted but never stored. For example, position 3 with mask 0
     * gives 3 & 2 = 0, so position stays 3, while mask 127 gives 127 & 2 = 2, so position becomes
     * 0.
     */
    public WaterAdditionApiObject(String id, int position, String waterAddedQuantity, UnitOfMeasure waterAddedUom, String concreteToPourQuantity, UnitOfMeasure concreteToPourUom, ZonedDateTime lastUpdatedAt, int i) {
        // Only position is taken from the arguments; bit 2 of the mask selects its default of 0.
        position = (i & 2) != 0 ? 0 : position;
        this.id = null;
        this.position = position;
        this.waterAddedQuantity = null;
        this.waterAddedUom = null;
        this.concreteToPourQuantity = null;
        this.concreteToPourUom = null;
        this.lastUpdatedAt = null;
    }

    public final String getConcreteToPourQuantity() {
        return this.concreteToPourQuantity;
    }

    public final UnitOfMeasure getConcreteToPourUom() {
        return this.concreteToPourUom;
    }

    public final String getId() {
        return this.id;
    }

    public final ZonedDateTime getLastUpdatedAt() {
        return this.lastUpdatedAt;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getWaterAddedQuantity() {
        return this.waterAddedQuantity;
    }

    public final UnitOfMeasure getWaterAddedUom() {
        return this.waterAddedUom;
    }

    /**
     * The setters store their arguments without validation, and any of the reference fields may be
     * set back to null.
     */
    public final void setConcreteToPourQuantity(String str) {
        this.concreteToPourQuantity = str;
    }

    public final void setConcreteToPourUom(UnitOfMeasure unitOfMeasure) {
        this.concreteToPourUom = unitOfMeasure;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLastUpdatedAt(ZonedDateTime timestamp) {
        this.lastUpdatedAt = timestamp;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setWaterAddedQuantity(String str) {
        this.waterAddedQuantity = str;
    }

    public final void setWaterAddedUom(UnitOfMeasure unitOfMeasure) {
        this.waterAddedUom = unitOfMeasure;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaterAdditionApiObject)) {
            return false;
        }
        WaterAdditionApiObject waterAdditionApiObject = (WaterAdditionApiObject) other;
        // Both unit fields are enums and are compared by identity, while the strings and the
        // timestamp use null-aware equality.
        return Intrinsics.areEqual(this.id, waterAdditionApiObject.id) && this.position == waterAdditionApiObject.position && Intrinsics.areEqual(this.waterAddedQuantity, waterAdditionApiObject.waterAddedQuantity) && this.waterAddedUom == waterAdditionApiObject.waterAddedUom && Intrinsics.areEqual(this.concreteToPourQuantity, waterAdditionApiObject.concreteToPourQuantity) && this.concreteToPourUom == waterAdditionApiObject.concreteToPourUom && Intrinsics.areEqual(this.lastUpdatedAt, waterAdditionApiObject.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        // position is added directly rather than hashed. For example, with every reference field
        // null and position 1, the steps give 31, 961, 29791, 923521 and 28629151, which is 31 to
        // the fifth power.
        String str = this.id;
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.position) * 31;
        String str2 = this.waterAddedQuantity;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        UnitOfMeasure unitOfMeasure = this.waterAddedUom;
        int hashCode3 = (hashCode2 + (unitOfMeasure == null ? 0 : unitOfMeasure.hashCode())) * 31;
        String str3 = this.concreteToPourQuantity;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        UnitOfMeasure unitOfMeasure2 = this.concreteToPourUom;
        int hashCode5 = (hashCode4 + (unitOfMeasure2 == null ? 0 : unitOfMeasure2.hashCode())) * 31;
        ZonedDateTime timestamp = this.lastUpdatedAt;
        return hashCode5 + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels follow the JSON key names, and the two unit enums print their constant names.
        StringBuilder sb2 = new StringBuilder("WaterAdditionApiObject(id=");
        sb2.append((Object) this.id);
        sb2.append(", position=");
        sb2.append(this.position);
        sb2.append(", water_added_quantity=");
        sb2.append((Object) this.waterAddedQuantity);
        sb2.append(", water_added_uom=");
        sb2.append(this.waterAddedUom);
        sb2.append(", concrete_to_pour_quantity=");
        sb2.append((Object) this.concreteToPourQuantity);
        sb2.append(", concrete_to_pour_uom=");
        sb2.append(this.concreteToPourUom);
        sb2.append(", last_updated_at=");
        sb2.append(this.lastUpdatedAt);
        sb2.append(')');
        return sb2.toString();
    }
}
