/*
 * Immutable state for the whole order details screen: the order, its display number and address, a
 * status icon resource, one OrderDetailsOrderItemUiObject per order item tab, plus plant sites and
 * payloads. The page change callback and tab configurator index orderItemUiObjects by tab
 * position, so the list order is the tab order. equals compares every field with null-safe
 * equality, and hashCode mixes them with the 31 multiplier.
 */
package app.orderdetail2;

import app.model3.Payload;

import app.orders.request.Order;

import java.util.List;

import site.model.Site;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsUiObject {

    public final Order order;

    public final String orderNumber;

    public final String orderAddress;

    public final int statusIconResId;

    public final List<OrderDetailsOrderItemUiObject> orderItemUiObjects;

    public final List<Site> plants;

    public final List<Payload> payloads;

    /**
     * Only orderAddress is checked non-null here; the lists are stored as passed, not copied.
     */
    public OrderDetailsUiObject(Order order, String orderNumber, String orderAddress, int statusIconResId, List<OrderDetailsOrderItemUiObject> orderItemUiObjects2, List<Site> plants, List<Payload> payloads) {
        Intrinsics.checkNotNullParameter(orderAddress, "orderAddress");
        this.order = order;
        this.orderNumber = orderNumber;
        this.orderAddress = orderAddress;
        this.statusIconResId = statusIconResId;
        this.orderItemUiObjects = orderItemUiObjects2;
        this.plants = plants;
        this.payloads = payloads;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderDetailsUiObject)) {
            return false;
        }
        OrderDetailsUiObject other = (OrderDetailsUiObject) object;
        // Fields are compared in declaration order and the first mismatch returns false; list
        // fields compare element by element in order.
        if (!Intrinsics.areEqual(this.order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, other.orderNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderAddress, other.orderAddress)) {
            return false;
        }
        if (this.statusIconResId != other.statusIconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderItemUiObjects, other.orderItemUiObjects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plants, other.plants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloads, other.payloads)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode directly on order, orderNumber, orderAddress,
        // orderItemUiObjects and plants, so those must be non-null when the object is hashed; only
        // payloads falls back to 0 when null.
        int i = this.order.hashCode();
        int i2 = 31;
        int i1 = (i * i2 + this.orderNumber.hashCode()) * i2;
        i1 = (i1 + this.orderAddress.hashCode()) * i2;
        i1 += this.statusIconResId;
        i1 *= i2;
        i1 = (i1 + this.orderItemUiObjects.hashCode()) * i2;
        i = (i1 + this.plants.hashCode()) * i2;
        // i2 is reused here: it was the multiplier 31 and now becomes the payloads hash, or 0 for
        // a null list, which is added once at the end.
        List<Payload> payloads = this.payloads;
        if (payloads == null) {
            i2 = 0;
        } else {
            i2 = payloads.hashCode();
        }
        return (i += i2);
    }

    @Override
    public String toString() {
        StringBuilder obj = new StringBuilder();
        obj.append("OrderDetailsUiObject(order=");
        obj.append(this.order);
        obj.append(", orderNumber=");
        obj.append(this.orderNumber);
        obj.append(", orderAddress=");
        obj.append(this.orderAddress);
        obj.append(", statusIconResId=");
        obj.append(this.statusIconResId);
        obj.append(", orderItemUiObjects=");
        obj.append(this.orderItemUiObjects);
        obj.append(", plants=");
        obj.append(this.plants);
        obj.append(", payloads=");
        obj.append(this.payloads);
        obj.append(')');
        return obj.toString();
    }
}
