/*
 * Immutable row of eight strings with field-wise equals, a 31-based hashCode and a toString
 * labelled SSD. The constructor's non-null rule on id, number and designQuantity is what lets
 * hashCode call hashCode on those three directly. equals and toString handle every field
 * null-safely.
 */
package app.ssd2;

import app.module.StringAppender;


import kotlin.jvm.internal.Intrinsics;

public final class SsdRecord {

  public final String id;

  public final String number;

  public final String material;

  public final String designQuantity;

  public final String required;

  public final String batched;

  public final String variation;

  public final String moisture;

  /**
   * id, number and designQuantity pass through Intrinsics.checkNotNullParameter with their names. The other five fields are
   * stored as given. All eight are strings, quantities included.
   */
  public SsdRecord(
      String id,
      String number,
      String material,
      String designQuantity,
      String required,
      String batched,
      String variation,
      String moisture) {
    // The local copy changes nothing; the value checked and stored is the designQuantity argument
    // itself.
    String designQuantity2 = designQuantity;
    // checkNotNullParameter throws when the value is null, naming the parameter, so construction
    // stops before any field is set.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(number, "number");
    Intrinsics.checkNotNullParameter(designQuantity2, "designQuantity");
    this.id = id;
    this.number = number;
    this.material = material;
    this.designQuantity = designQuantity2;
    this.required = required;
    this.batched = batched;
    this.variation = variation;
    this.moisture = moisture;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SsdRecord)) {
      return false;
    }
    SsdRecord someSsdRecord = (SsdRecord) other;
    // All eight fields are compared null-safely through Intrinsics.areEqual, returning false at
    // the first difference.
    if (!Intrinsics.areEqual(id, someSsdRecord.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(number, someSsdRecord.number)) {
      return false;
    }
    if (!Intrinsics.areEqual(material, someSsdRecord.material)) {
      return false;
    }
    if (!Intrinsics.areEqual(designQuantity, someSsdRecord.designQuantity)) {
      return false;
    }
    if (!Intrinsics.areEqual(required, someSsdRecord.required)) {
      return false;
    }
    if (!Intrinsics.areEqual(batched, someSsdRecord.batched)) {
      return false;
    }
    if (!Intrinsics.areEqual(variation, someSsdRecord.variation)) {
      return false;
    }
    if (!Intrinsics.areEqual(moisture, someSsdRecord.moisture)) {
      return false;
    }
    return true;
  }

  /**
   * id, number and designQuantity are hashed by direct calls. The other fields add 0 when null.
   * All are folded in with 31, in declaration order.
   */
  public int hashCode() {
    // These direct calls cannot meet null because the constructor rejected null for id, number and
    // designQuantity. For example, id "a" (97) and number "b" (98) reach (97 * 31 + 98) * 31 =
    // 96255 before material is added.
    int result = id.hashCode() * 31;
    result = (result + number.hashCode()) * 31;
    result = (result + (material == null ? 0 : material.hashCode())) * 31;
    result = (result + designQuantity.hashCode()) * 31;
    result = (result + (required == null ? 0 : required.hashCode())) * 31;
    result = (result + (batched == null ? 0 : batched.hashCode())) * 31;
    result = (result + (variation == null ? 0 : variation.hashCode())) * 31;
    // moisture is added last without a multiply; the operand order does not change the sum.
    return (moisture == null ? 0 : moisture.hashCode()) + result;
  }

  public String toString() {
    // The output starts with the label SSD rather than the class name and lists fields in
    // declaration order.
    StringBuilder sb = new StringBuilder("SSD(id=");
    sb.append(this.id);
    sb.append(", number=");
    sb.append(this.number);
    sb.append(", material=");
    sb.append(this.material);
    sb.append(", designQuantity=");
    sb.append(this.designQuantity);
    sb.append(", required=");
    sb.append(this.required);
    sb.append(", batched=");
    sb.append(this.batched);
    sb.append(", variation=");
    sb.append(this.variation);
    sb.append(", moisture=");
    return StringAppender.append(sb, moisture, ')');
  }
}
