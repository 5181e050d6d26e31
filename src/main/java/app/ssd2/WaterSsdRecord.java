package app.ssd2;

import android.support.v4.media.d_2;

import app.module.StringAppender;

import textutil.StringCombiner;

import xo.c_2;

public final class WaterSsdRecord {

  public final String id;

  public final String number;

  public final String material;

  public final String required;

  public final String batched;

  public final String toAdd;

  /**
   * Here number and material pass through c_2.e, while id is stored unchecked. SsdRecord does the
   * opposite for id.
   */
  public WaterSsdRecord(
      String id, String number, String material, String required, String batched, String toAdd) {
    String number2 = number;
    String material2 = material;
    c_2.e(number2, "number");
    c_2.e(material2, "material");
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
    if (!c_2.a(id, someWaterSSDRecord.id)) {
      return false;
    }
    if (!c_2.a(number, someWaterSSDRecord.number)) {
      return false;
    }
    if (!c_2.a(material, someWaterSSDRecord.material)) {
      return false;
    }
    if (!c_2.a(required, someWaterSSDRecord.required)) {
      return false;
    }
    if (!c_2.a(batched, someWaterSSDRecord.batched)) {
      return false;
    }
    if (!c_2.a(toAdd, someWaterSSDRecord.toAdd)) {
      return false;
    }
    return true;
  }

  /**
   * id and toAdd are hashed by direct calls. number, material, required and batched go through
   * StringCombiner.combineHash in that order.
   */
  public int hashCode() {
    int result = id.hashCode() * 31;
    result = StringCombiner.combineHash(number, result, 31);
    result = StringCombiner.combineHash(material, result, 31);
    result = StringCombiner.combineHash(required, result, 31);
    result = StringCombiner.combineHash(batched, result, 31);
    return toAdd.hashCode() + result;
  }

  public String toString() {
    // Prints under the label WaterSSD.
    StringBuilder sb = d_2.a("WaterSSD(id=");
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
    return StringAppender.appendPair(sb, toAdd, ')');
  }
}
