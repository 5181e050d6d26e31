/*
 * Immutable row of six strings with field-wise equals, a 31-based hashCode and a toString labelled
 * WaterSSD. The constructor's non-null rule on number and material is what hashCode relies on when
 * it hashes those two directly.
 */
package app.ssd2;

import app.module.StringAppender;


import kotlin.jvm.internal.Intrinsics;

public final class WaterSsdRecord {

  public final String id;

  public final String number;

  public final String material;

  public final String required;

  public final String batched;

  public final String toAdd;

  /**
   * Here number and material pass through Intrinsics.checkNotNullParameter, while id is stored unchecked. SsdRecord does the
   * opposite for id.
   */
  public WaterSsdRecord(
      String id, String number, String material, String required, String batched, String toAdd) {
    String number2 = number;
    String material2 = material;
    Intrinsics.checkNotNullParameter(number2, "number");
    Intrinsics.checkNotNullParameter(material2, "material");
    // id, required, batched and toAdd may each be null.
    this.id = id;
    this.number = number2;
    this.material = material2;
    this.required = required;
    this.batched = batched;
    this.toAdd = toAdd;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WaterSsdRecord)) {
      return false;
    }
    WaterSsdRecord someWaterSSDRecord = (WaterSsdRecord) other;
    // All six fields go through Intrinsics.areEqual, so a null id equals only another null id.
    if (!Intrinsics.areEqual(id, someWaterSSDRecord.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(number, someWaterSSDRecord.number)) {
      return false;
    }
    if (!Intrinsics.areEqual(material, someWaterSSDRecord.material)) {
      return false;
    }
    if (!Intrinsics.areEqual(required, someWaterSSDRecord.required)) {
      return false;
    }
    if (!Intrinsics.areEqual(batched, someWaterSSDRecord.batched)) {
      return false;
    }
    if (!Intrinsics.areEqual(toAdd, someWaterSSDRecord.toAdd)) {
      return false;
    }
    return true;
  }

  /**
   * Fields are folded in with 31 in declaration order; a null id, required, batched or toAdd
   * adds 0.
   */
  public int hashCode() {
    int result = (id == null ? 0 : id.hashCode()) * 31;
    // number and material are hashed directly, relying on the constructor check. For example, a
    // null id and number "b" (98) give (0 * 31 + 98) * 31 = 3038 at this point.
    result = (result + number.hashCode()) * 31;
    result = (result + material.hashCode()) * 31;
    result = (result + (required == null ? 0 : required.hashCode())) * 31;
    result = (result + (batched == null ? 0 : batched.hashCode())) * 31;
    return (toAdd == null ? 0 : toAdd.hashCode()) + result;
  }

  public String toString() {
    // Prints under the label WaterSSD with fields in declaration order.
    StringBuilder sb = new StringBuilder("WaterSSD(id=");
    sb.append(this.id);
    sb.append(", number=");
    sb.append(this.number);
    sb.append(", material=");
    sb.append(this.material);
    sb.append(", required=");
    sb.append(this.required);
    sb.append(", batched=");
    sb.append(this.batched);
    sb.append(", toAdd=");
    return StringAppender.append(sb, toAdd, ')');
  }
}
