/*
 * Parcelable notification settings for one category of orders: a master show flag, flags for new
 * orders and order updates, and nested TruckEnRouteNotificationSettings. It converts both ways
 * with the API models OrderAlertPreferences and TruckAlertPreferences: the second constructor
 * reads an API object, and toApiObject builds fresh ones. Parcelling writes the three flags as
 * ints and then delegates to the truck settings. The creator reads in the same order, so both
 * sides must stay in step.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.models.OrderAlertPreferences;
import app.api.models.TruckAlertPreferences;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OrderNotificationSettings implements Parcelable {
    public final boolean showNotifications;
    public final boolean newOrder;
    public final boolean orderUpdate;
    public final TruckEnRouteNotificationSettings truckEnRoute;
    public static final Parcelable.Creator<OrderNotificationSettings> CREATOR = new OrderNotificationSettingsCreator();

    public static final class OrderNotificationSettingsCreator implements Parcelable.Creator {
        @Override
        public OrderNotificationSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so three ints are read as showNotifications,
            // newOrder and orderUpdate before the nested truck settings consume their part of the
            // parcel.
            return new OrderNotificationSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, TruckEnRouteNotificationSettings.CREATOR.createFromParcel(parcel));
        }

        @Override
        public OrderNotificationSettings[] newArray(int size) {
            return new OrderNotificationSettings[size];
        }
    }

    public OrderNotificationSettings(boolean showNotifications, boolean newOrder, boolean orderUpdate, TruckEnRouteNotificationSettings truckEnRoute) {
        // The nested truck settings are required; the three flags are primitives and cannot be
        // null.
        Intrinsics.checkNotNullParameter(truckEnRoute, "truckEnRoute");
        this.showNotifications = showNotifications;
        this.newOrder = newOrder;
        this.orderUpdate = orderUpdate;
        this.truckEnRoute = truckEnRoute;
    }

    public OrderNotificationSettings(OrderAlertPreferences apiObject) {
        // checkApiObject runs as the first argument, so a null API object throws before any of its
        // fields are read.
        this(checkApiObject(apiObject).show_notifications, apiObject.new_order, apiObject.order_update,
                truckEnRouteFromApiObject(apiObject.truck_en_route));
    }

    /**
     * Null check that can run inside the this(...) call, where no statement may come before the
     * delegation; it returns its argument unchanged.
     */
    private static OrderAlertPreferences checkApiObject(OrderAlertPreferences apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        return apiObject;
    }

    private static TruckEnRouteNotificationSettings truckEnRouteFromApiObject(TruckAlertPreferences truckAlertPreferences) {
        // Throws when the API object has no truck_en_route, so that nested preferences object is
        // required.
        Intrinsics.checkNotNullExpressionValue(truckAlertPreferences, "apiObject.truck_en_route");
        Intrinsics.checkNotNullParameter(truckAlertPreferences, "apiObject");
        return new TruckEnRouteNotificationSettings(truckAlertPreferences.show_notifications, truckAlertPreferences.first_truck, truckAlertPreferences.every_truck);
    }

    // Each bit set in mask takes that value from the given settings instead
    public static OrderNotificationSettings copy$default(OrderNotificationSettings orderNotificationSettings, boolean showNotifications, boolean newOrder, boolean orderUpdate, TruckEnRouteNotificationSettings truckEnRouteNotificationSettings, int mask) {
        // Bits 1, 2, 4 and 8 select showNotifications, newOrder, orderUpdate and truckEnRoute;
        // mask 15 yields a copy equal to the source.
        if ((mask & 1) != 0) {
            showNotifications = orderNotificationSettings.showNotifications;
        }
        if ((mask & 2) != 0) {
            newOrder = orderNotificationSettings.newOrder;
        }
        if ((mask & 4) != 0) {
            orderUpdate = orderNotificationSettings.orderUpdate;
        }
        if ((mask & 8) != 0) {
            truckEnRouteNotificationSettings = orderNotificationSettings.truckEnRoute;
        }
        // Rejects a null source even when mask is 0 and no field was read.
        Objects.requireNonNull(orderNotificationSettings);
        Intrinsics.checkNotNullParameter(truckEnRouteNotificationSettings, "truckEnRoute");
        return new OrderNotificationSettings(showNotifications, newOrder, orderUpdate, truckEnRouteNotificationSettings);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderNotificationSettings)) {
            return false;
        }
        OrderNotificationSettings orderNotificationSettings = (OrderNotificationSettings) other;
        // The three flags are compared before the nested settings, whose equals checks its own
        // three flags.
        if (this.showNotifications != orderNotificationSettings.showNotifications) {
            return false;
        }
        if (this.newOrder != orderNotificationSettings.newOrder) {
            return false;
        }
        if (this.orderUpdate != orderNotificationSettings.orderUpdate) {
            return false;
        }
        return Intrinsics.areEqual(this.truckEnRoute, orderNotificationSettings.truckEnRoute);
    }

    /**
     * Example: all three flags true give ((31 + 1) * 31 + 1) * 31 = 30783, and the truck settings
     * hash is then added.
     */
    public int hashCode() {
        int show = this.showNotifications ? 1 : 0;
        int result = show * 31;
        int newOrderHash = this.newOrder ? 1 : 0;
        int withNewOrder = (result + newOrderHash) * 31;
        int orderUpdateHash = this.orderUpdate ? 1 : 0;
        int withOrderUpdate = (withNewOrder + orderUpdateHash) * 31;
        return this.truckEnRoute.hashCode() + withOrderUpdate;
    }

    /**
     * Builds new API objects on each call, flattening truckEnRoute into a separate
     * TruckAlertPreferences. Passing the result to the API-object constructor yields settings
     * equal to this one.
     */
    public final OrderAlertPreferences toApiObject() {
        OrderAlertPreferences orderAlertPreferences = new OrderAlertPreferences();
        orderAlertPreferences.show_notifications = this.showNotifications;
        orderAlertPreferences.new_order = this.newOrder;
        orderAlertPreferences.order_update = this.orderUpdate;
        TruckAlertPreferences truckAlertPreferences = new TruckAlertPreferences();
        TruckEnRouteNotificationSettings truckEnRoute = this.truckEnRoute;
        truckAlertPreferences.show_notifications = truckEnRoute.showNotifications;
        truckAlertPreferences.first_truck = truckEnRoute.firstTruck;
        truckAlertPreferences.every_truck = truckEnRoute.everyTruck;
        orderAlertPreferences.truck_en_route = truckAlertPreferences;
        return orderAlertPreferences;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OrderNotificationSettings(showNotifications=");
        builder.append(this.showNotifications);
        builder.append(", newOrder=");
        builder.append(this.newOrder);
        builder.append(", orderUpdate=");
        builder.append(this.orderUpdate);
        builder.append(", truckEnRoute=");
        builder.append(this.truckEnRoute);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.showNotifications ? 1 : 0);
        out.writeInt(this.newOrder ? 1 : 0);
        out.writeInt(this.orderUpdate ? 1 : 0);
        this.truckEnRoute.writeToParcel(out, flags);
    }
}
