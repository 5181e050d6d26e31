package app.ssd2;

import android.support.v4.media.d_2;

import app.module.StringAppender;

import textutil.StringCombiner;

import xo.c_2;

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
   * id, number and designQuantity pass through c_2.e with their names. The other five fields are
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
    String designQuantity2 = designQuantity;
    c_2.e(id, "id");
    c_2.e(number, "number");
    c_2.e(designQuantity2, "designQuantity");
    this.id = id;
    this.number = number;
    this.material = material;
    this.designQuantity = designQuantity2;
    this.required = required;
    this.batched = batched;
    this.variation = variation;
    this.moisture = moisture;
  }

  /**
   * Compares all eight fields. hashCode must cover the same set so equal records hash alike.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SsdRecord)) {
      return false;
    }
    SsdRecord someSsdRecord = (SsdRecord) other;
    if (!c_2.a(id, someSsdRecord.id)) {
      return false;
    }
    if (!c_2.a(number, someSsdRecord.number)) {
      return false;
    }
    if (!c_2.a(material, someSsdRecord.material)) {
      return false;
    }
    if (!c_2.a(designQuantity, someSsdRecord.designQuantity)) {
      return false;
    }
    if (!c_2.a(required, someSsdRecord.required)) {
      return false;
    }
    if (!c_2.a(batched, someSsdRecord.batched)) {
      return false;
    }
    if (!c_2.a(variation, someSsdRecord.variation)) {
      return false;
    }
    if (!c_2.a(moisture, someSsdRecord.moisture)) {
      return false;
    }
    return true;
  }

  /**
   * id and moisture are hashed by direct calls. The six middle fields go through
   * StringCombiner.combineHash with 31, in declaration order.
   */
  public int hashCode() {
    int result = id.hashCode() * 31;
    result = StringCombiner.combineHash(number, result, 31);
    result = StringCombiner.combineHash(material, result, 31);
    result = StringCombiner.combineHash(designQuantity, result, 31);
    result = StringCombiner.combineHash(required, result, 31);
    result = StringCombiner.combineHash(batched, result, 31);
    result = StringCombiner.combineHash(variation, result, 31);
    return moisture.hashCode() + result;
  }

  public String toString() {
    // Prints under the label SSD, not SsdRecord.
    StringBuilder sb = d_2.a("SSD(id=");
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
    return StringAppender.appendPair(sb, moisture, ')');
  }
}
