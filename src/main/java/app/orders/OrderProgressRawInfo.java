/*
 * Value object holding four float quantities for an order's progress: ticketed, batched, poured
 * and ordered. equals, hashCode and toString all cover the four fields in that order.
 */
package app.orders;

import kotlin.jvm.internal.Intrinsics;

public final class OrderProgressRawInfo {

    public final float ticketedQuantity;
    public final float batchedQuantity;
    public final float pouredQuantity;
    public final float orderedQuantity;

    public OrderProgressRawInfo(float ticketedQuantity, float batchedQuantity, float pouredQuantity, float orderedQuantity) {
        this.ticketedQuantity = ticketedQuantity;
        this.batchedQuantity = batchedQuantity;
        this.pouredQuantity = pouredQuantity;
        this.orderedQuantity = orderedQuantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderProgressRawInfo)) {
            return false;
        }
        OrderProgressRawInfo orderProgressInfo = (OrderProgressRawInfo) obj;
        // Comparing boxed Floats follows floatToIntBits, unlike ==. So NaN equals NaN and 0.0f
        // differs from -0.0f, which keeps equals consistent with hashCode.
        if (!Float.valueOf(this.ticketedQuantity).equals(Float.valueOf(orderProgressInfo.ticketedQuantity))) {
            return false;
        }
        if (!Float.valueOf(this.batchedQuantity).equals(Float.valueOf(orderProgressInfo.batchedQuantity))) {
            return false;
        }
        if (!Float.valueOf(this.pouredQuantity).equals(Float.valueOf(orderProgressInfo.pouredQuantity))) {
            return false;
        }
        return Float.valueOf(this.orderedQuantity).equals(Float.valueOf(orderProgressInfo.orderedQuantity));
    }

    @Override
    public int hashCode() {
        // Folds the float bit patterns t, b, p, o in field order as ((t*31 + b)*31 + p)*31 + o.
        // Int overflow wraps silently.
        int floatToIntBits = Float.floatToIntBits(this.ticketedQuantity) * 31;
        return Float.floatToIntBits(this.orderedQuantity) + ((Float.floatToIntBits(this.pouredQuantity) + ((Float.floatToIntBits(this.batchedQuantity) + floatToIntBits) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderProgressRawInfo(ticketedQuantity=");
        builder.append(this.ticketedQuantity);
        builder.append(", batchedQuantity=");
        builder.append(this.batchedQuantity);
        builder.append(", pouredQuantity=");
        builder.append(this.pouredQuantity);
        builder.append(", orderedQuantity=");
        builder.append(this.orderedQuantity);
        builder.append(')');
        return builder.toString();
    }
}
