/*
 * Bundles the optional user, device and vehicle from an authentication response, converting each
 * API object into its model type. Each part is null when the response lacks it, and all three are
 * null with the no-argument constructor. Equality, hashing and text all delegate to the three
 * parts' own equals, hashCode and toString.
 */
package app.device;


import app.device2.DeviceDetails;
import app.jobsite.User;
import app.vehicle.api.VehicleApiObject;
import app.vehicle2.Vehicle;

import api.dto.UserApiObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceAuthentication {
    @Nullable
    public final User user;

    @Nullable
    public final Device device;

    @Nullable
    public final Vehicle vehicle;


    /**
     * Throws if apiObject is null. Each getter result is wrapped only when non-null, so a model
     * constructor is never given null and a missing part simply stays null.
     */
    public DeviceAuthentication(@NotNull app.device2.DeviceAuthentication apiObject) {
        super();
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        UserApiObject user = apiObject.getUser();
        this.user = user == null ? null : new User(user);
        DeviceDetails device = apiObject.getDevice();
        this.device = device == null ? null : new Device(device);
        VehicleApiObject vehicle = apiObject.getVehicle();
        this.vehicle = vehicle == null ? null : new Vehicle(vehicle);
    }

    public DeviceAuthentication() {
        super();
        this.user = null;
        this.device = null;
        this.vehicle = null;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.device.DeviceAuthentication)) {
            return false;
        }
        app.device.DeviceAuthentication that = ((app.device.DeviceAuthentication) (other));
        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicle, that.vehicle)) {
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // Example: user hashing to 1 with device and vehicle null gives 31, then 31*(31+0)=961,
        // then 961+0=961. All three null gives 0.
        int result = 31 * (user == null ? 0 : user.hashCode());
        result = 31 * (result + (device == null ? 0 : device.hashCode()));
        result = result + (vehicle == null ? 0 : vehicle.hashCode());
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append("DeviceAuthentication(user=");
        builder.append(user);
        builder.append(", device=");
        builder.append(device);
        builder.append(", vehicle=");
        builder.append(vehicle);
        builder.append(')');
        return builder.toString();
    }
}
