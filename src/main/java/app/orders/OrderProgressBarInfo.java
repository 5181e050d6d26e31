/*
 * Value object for a progress bar: a color, ticketed, batched and poured fractions, an optional
 * on-hold fraction, a maximum width fraction and three optional strings. The constructor fills
 * defaults chosen by a bit mask. equals, hashCode and toString each cover all nine fields in the
 * same order.
 */
package app.orders;

import com.eltara.customer.app.ui.layouts.ProgressColor;
import kotlin.jvm.internal.Intrinsics;

public final class OrderProgressBarInfo {

    /**
     * Defaults to 0.0 when mask bit 0x4 is set, as the ticketed and poured fractions do with bits
     * 0x2 and 0x8.
     */
    public float batchedFraction;

    public final String batchedVolume;

    /**
     * The only fraction with a default of 1.0, used when mask bit 0x20 is set.
     */
    public float maxWidthFraction;

    /**
     * Boxed so it can be absent; it is null when mask bit 0x10 is set or when null is passed.
     */
    public final Float onHoldFraction;

    public float pouredFraction;

    /**
     * Null when mask bit 0x40 is set; the two volume strings use bits 0x80 and 0x100 the same way.
     */
    public final String talroLia;

    public final ProgressColor progressColor;

    public float ticketedFraction;

    public final String ticketedVolume;

    /** Each set bit of mask replaces the matching optional argument with its default value. */
    public OrderProgressBarInfo(ProgressColor progressColor, float f, float f2, float f3, Float f4, float f5, String str, String str2, String str3, int mask) {
        this.progressColor = progressColor;
        // Bit 0x1 is never tested, so progressColor is always the value passed. Example: mask 0x22
        // gives ticketedFraction 0.0 and maxWidthFraction 1.0 and keeps every other argument.
        this.ticketedFraction = (mask & 2) != 0 ? 0.0F : f;
        this.batchedFraction = (mask & 4) != 0 ? 0.0F : f2;
        this.pouredFraction = (mask & 8) != 0 ? 0.0F : f3;
        this.onHoldFraction = (mask & 0x10) != 0 ? null : f4;
        this.maxWidthFraction = (mask & 0x20) != 0 ? 1.0F : f5;
        this.talroLia = (mask & 0x40) != 0 ? null : str;
        this.batchedVolume = (mask & 0x80) != 0 ? null : str2;
        this.ticketedVolume = (mask & 0x100) != 0 ? null : str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderProgressBarInfo)) {
            return false;
        }
        OrderProgressBarInfo orderProgressBarInfo = (OrderProgressBarInfo) obj;
        // The colors are compared by reference, not with equals.
        if (this.progressColor != orderProgressBarInfo.progressColor) {
            return false;
        }
        // Boxing turns these into Float.equals, which compares bit patterns. So NaN equals NaN
        // while 0.0 and -0.0 differ, which matches the floatToIntBits values used in hashCode.
        if (!Intrinsics.areEqual((Object) this.ticketedFraction, (Object) orderProgressBarInfo.ticketedFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.batchedFraction, (Object) orderProgressBarInfo.batchedFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.pouredFraction, (Object) orderProgressBarInfo.pouredFraction)) {
            return false;
        }
        // Both values may be null, and two nulls count as equal.
        if (!Intrinsics.areEqual((Object) this.onHoldFraction, (Object) orderProgressBarInfo.onHoldFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.maxWidthFraction, (Object) orderProgressBarInfo.maxWidthFraction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talroLia, orderProgressBarInfo.talroLia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchedVolume, orderProgressBarInfo.batchedVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketedVolume, orderProgressBarInfo.ticketedVolume)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the fields in the same order as equals, with 0 for each
        // null optional field. progressColor must be non-null, since it is dereferenced without a
        // check.
        int hashCode = this.progressColor.hashCode() * 31;
        int hashCode2 = (Float.floatToIntBits(this.ticketedFraction) + hashCode) * 31;
        int hashCode3 = (Float.floatToIntBits(this.batchedFraction) + hashCode2) * 31;
        int hashCode4 = (Float.floatToIntBits(this.pouredFraction) + hashCode3) * 31;
        Float f = this.onHoldFraction;
        int hashCode5 = (hashCode4 + (f == null ? 0 : f.hashCode())) * 31;
        int hashCode6 = (Float.floatToIntBits(this.maxWidthFraction) + hashCode5) * 31;
        String str = this.talroLia;
        // hashCode5 is reused as the running total for the remaining string fields.
        hashCode5 = (hashCode6 + (str == null ? 0 : str.hashCode())) * 31;
        str = this.batchedVolume;
        hashCode5 = (hashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        str = this.ticketedVolume;
        return hashCode5 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces OrderProgressBarInfo(progressColor=..., ..., ticketedVolume=...), with fields
        // in constructor order; null fields print as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("OrderProgressBarInfo(progressColor=");
        stringBuilder.append(this.progressColor);
        stringBuilder.append(", ticketedFraction=");
        stringBuilder.append(this.ticketedFraction);
        stringBuilder.append(", batchedFraction=");
        stringBuilder.append(this.batchedFraction);
        stringBuilder.append(", pouredFraction=");
        stringBuilder.append(this.pouredFraction);
        stringBuilder.append(", onHoldFraction=");
        stringBuilder.append(this.onHoldFraction);
        stringBuilder.append(", maxWidthFraction=");
        stringBuilder.append(this.maxWidthFraction);
        stringBuilder.append(", talroLia=");
        stringBuilder.append(this.talroLia);
        stringBuilder.append(", batchedVolume=");
        stringBuilder.append(this.batchedVolume);
        stringBuilder.append(", ticketedVolume=");
        stringBuilder.append(this.ticketedVolume);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
