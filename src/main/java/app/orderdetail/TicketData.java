/*
 * Value bundle for one ticket: the payload, its products, the order, the job site, the plant and
 * the vehicle. Payload and order are required; the others may be null. Equality, hashing and text
 * form cover all six fields in constructor order.
 */
package app.orderdetail;

import app.legal.HashUtil;
import site.model.Site;
import app.model3.Payload;
import app.orders.request.Order;
import app.orders.request.Product2;
import app.vehicle2.Vehicle;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketData {
    public final Order order;
    public final Payload payload;
    public final Site plant;
    public final List<Product2> products;
    public final Site jobSite;
    public final Vehicle vehicle;

    /**
     * Argument order matters: the first Site is the job site, the second the plant.
     */
    public TicketData(Payload payload2, List<Product2> list, Order order, Site site2, Site site3, Vehicle vehicle2) {
        // Only these two are checked; a null product list, site or vehicle is kept as is.
        Intrinsics.checkNotNullParameter(payload2, "payload");
        Intrinsics.checkNotNullParameter(order, "order");
        this.payload = payload2;
        this.products = list;
        this.order = order;
        this.jobSite = site2;
        this.plant = site3;
        this.vehicle = vehicle2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketData)) {
            return false;
        }
        TicketData ticketData = (TicketData) obj;
        // Fields are compared in declaration order and the first mismatch returns false; two nulls
        // in the same field count as equal.
        if (!Intrinsics.areEqual(this.payload, ticketData.payload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, ticketData.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, ticketData.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobSite, ticketData.jobSite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plant, ticketData.plant)) {
            return false;
        }
        return Intrinsics.areEqual(this.vehicle, ticketData.vehicle);
    }

    @Override
    public int hashCode() {
        // Starts from the payload hash times 31 and mixes in the products through combineHash. It
        // then adds the order hash and multiplies by 31. Each nullable field after that adds 0
        // when it is null.
        int hashCode = (this.order.hashCode() + HashUtil.combineHash(this.products, this.payload.hashCode() * 31, 31)) * 31;
        Site site2 = this.jobSite;
        int i = 0;
        int hashCode2 = (hashCode + (site2 == null ? 0 : site2.hashCode())) * 31;
        Site site22 = this.plant;
        int hashCode3 = (hashCode2 + (site22 == null ? 0 : site22.hashCode())) * 31;
        Vehicle vehicle2 = this.vehicle;
        if (vehicle2 != null) {
            i = vehicle2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("TicketData(payload=");
        append.append(this.payload);
        append.append(", products=");
        append.append(this.products);
        append.append(", order=");
        append.append(this.order);
        append.append(", jobSite=");
        append.append(this.jobSite);
        append.append(", plant=");
        append.append(this.plant);
        append.append(", vehicle=");
        append.append(this.vehicle);
        append.append(')');
        return append.toString();
    }
}
