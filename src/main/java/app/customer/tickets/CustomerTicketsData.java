/*
 * Immutable holder that pairs one payload with its order and, when known, the vehicle and the
 * plant site; it is the element type of the tickets list that the view model exposes. The
 * constructor rejects a null payload or order, but vehicle and plant may be null. Equality,
 * hashing and the text form all cover the four fields.
 */
package app.customer.tickets;

import app.model3.Payload;
import app.orders.request.Order;
import app.vehicle2.Vehicle;
import site.model.Site;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerTicketsData {
    public final Payload payload;

    public final Vehicle vehicle;

    public final Order order;

    public final Site plant;

    public CustomerTicketsData(
            Payload payload,
            Vehicle vehicle,
            Order order,
            Site plant
    ) {
        // checkNotNullParameter throws before any field is assigned, so payload and order are
        // never null in a built instance; vehicle and plant get no such check.
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(order, "order");
        this.payload = payload;
        this.vehicle = vehicle;
        this.order = order;
        this.plant = plant;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomerTicketsData)) return false;

        CustomerTicketsData that = (CustomerTicketsData) other;

        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        if (!Intrinsics.areEqual(this.vehicle, that.vehicle)) return false;
        if (!Intrinsics.areEqual(this.order, that.order)) return false;
        if (!Intrinsics.areEqual(this.plant, that.plant)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = payload.hashCode();
        // Each step multiplies by 31 before adding the next field. A null vehicle or plant adds 0,
        // which keeps hashCode consistent with equals, where two nulls compare equal.
        result = result * 31 + (vehicle == null ? 0 : vehicle.hashCode());
        result = result * 31 + order.hashCode();
        result = result * 31 + (plant == null ? 0 : plant.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CustomerTicketsData(payload=" + payload + ", vehicle=" + vehicle + ", " +
                "order=" + order + ", plant=" + plant + ')';
    }
}
