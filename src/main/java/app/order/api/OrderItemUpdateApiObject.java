/*
 * Carries an order item's id and optional new local start time, with value equality over both
 * fields. The id must not be null, while the start time may be null.
 */
package app.order.api;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemUpdateApiObject {

    private final String id;

    private final org.threeten.bp.LocalDateTime local_start_datetime;

    /**
     * No-argument form, which yields an empty id and no start time.
     */
    public OrderItemUpdateApiObject() {
        Intrinsics.checkNotNullParameter("", "id");
        this.id = "";
        this.local_start_datetime = null;
    }

    public final String getId() {
        return this.id;
    }

    public final org.threeten.bp.LocalDateTime getLocalStartDatetime() {
        return this.local_start_datetime;
    }

    /**
     * Throws when id is null; a null localStartDatetime is stored as given.
     */
    public OrderItemUpdateApiObject(String id, org.threeten.bp.LocalDateTime localStartDatetime) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.local_start_datetime = localStartDatetime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderItemUpdateApiObject)) {
            return false;
        }
        OrderItemUpdateApiObject orderItemUpdateApiObject = (OrderItemUpdateApiObject) other;
        if (!Intrinsics.areEqual(this.id, orderItemUpdateApiObject.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.local_start_datetime, orderItemUpdateApiObject.local_start_datetime);
    }

    @Override
    public int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        org.threeten.bp.LocalDateTime localStartDatetime = this.local_start_datetime;
        return iHashCode + (localStartDatetime == null ? 0 : localStartDatetime.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("OrderItemUpdateApiObject(id=");
        sb2.append(this.id);
        sb2.append(", local_start_datetime=");
        sb2.append(this.local_start_datetime);
        sb2.append(')');
        return sb2.toString();
    }
}
