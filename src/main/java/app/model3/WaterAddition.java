/*
 * Immutable record of one water addition: an id, a list position, the quantity of water added and
 * the quantity of concrete to pour, each with its own unit, and a last-update time. As a
 * PositionedItem it exposes its position and uses lastUpdatedAt as its time. The constructor
 * stores its arguments without checks. equals, hashCode and toString cover all seven fields.
 */
package app.model3;

import app.orderdetail.PositionedItem;

import java.math.BigDecimal;

import measure.UnitOfMeasure;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class WaterAddition implements PositionedItem {
    public final BigDecimal concreteToPourQuantity;
    public final UnitOfMeasure concreteToPourUom;
    public final String id;
    public final ZonedDateTime lastUpdatedAt;
    public final int position;
    public final BigDecimal waterAddedQuantity;
    public final UnitOfMeasure waterAddedUom;

    public WaterAddition(String id, int position, BigDecimal bigDecimal, UnitOfMeasure unitOfMeasure, BigDecimal bigDecimal2, UnitOfMeasure unitOfMeasure2, ZonedDateTime timestamp) {
        this.id = id;
        this.position = position;
        this.waterAddedQuantity = bigDecimal;
        this.waterAddedUom = unitOfMeasure;
        this.concreteToPourQuantity = bigDecimal2;
        this.concreteToPourUom = unitOfMeasure2;
        this.lastUpdatedAt = timestamp;
    }

    @Override // app.orderdetail.PositionedItem
    public ZonedDateTime getTime() {
        return this.lastUpdatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaterAddition)) {
            return false;
        }
        WaterAddition waterAddition = (WaterAddition) obj;
        // Quantities compare with BigDecimal.equals, which also compares scale, so 5.0 and 5.00
        // count as different; units compare by reference with ==.
        return Intrinsics.areEqual(this.id, waterAddition.id) && this.position == waterAddition.position && Intrinsics.areEqual(this.waterAddedQuantity, waterAddition.waterAddedQuantity) && this.waterAddedUom == waterAddition.waterAddedUom && Intrinsics.areEqual(this.concreteToPourQuantity, waterAddition.concreteToPourQuantity) && this.concreteToPourUom == waterAddition.concreteToPourUom && Intrinsics.areEqual(this.lastUpdatedAt, waterAddition.lastUpdatedAt);
    }

    @Override // app.orderdetail.PositionedItem
    public int getPosition() {
        return this.position;
    }

    @Override
    public int hashCode() {
        // The hash starts from id and position and then folds in each remaining field with
        // multiplier 31, a null field adding 0; with an id hash of h and position 2, the running
        // value after this line is (h * 31 + 2) * 31.
        int result = ((this.id.hashCode() * 31) + this.position) * 31;
        BigDecimal bigDecimal = this.waterAddedQuantity;
        int result2 = (result + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31;
        UnitOfMeasure unitOfMeasure = this.waterAddedUom;
        int result3 = (result2 + (unitOfMeasure == null ? 0 : unitOfMeasure.hashCode())) * 31;
        BigDecimal bigDecimal2 = this.concreteToPourQuantity;
        int result4 = (result3 + (bigDecimal2 == null ? 0 : bigDecimal2.hashCode())) * 31;
        UnitOfMeasure unitOfMeasure2 = this.concreteToPourUom;
        int result5 = (result4 + (unitOfMeasure2 == null ? 0 : unitOfMeasure2.hashCode())) * 31;
        ZonedDateTime timestamp = this.lastUpdatedAt;
        return result5 + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WaterAddition(id=");
        builder.append(this.id);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", waterAddedQuantity=");
        builder.append(this.waterAddedQuantity);
        builder.append(", waterAddedUom=");
        builder.append(this.waterAddedUom);
        builder.append(", concreteToPourQuantity=");
        builder.append(this.concreteToPourQuantity);
        builder.append(", concreteToPourUom=");
        builder.append(this.concreteToPourUom);
        builder.append(", lastUpdatedAt=");
        builder.append(this.lastUpdatedAt);
        builder.append(')');
        return builder.toString();
    }
}
