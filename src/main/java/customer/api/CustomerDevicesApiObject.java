/*
 * Gson-mapped wrapper for a "devices" JSON array of CustomerDeviceApiObject entries, with value
 * equality on the list.
 */
package customer.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

public final class CustomerDevicesApiObject {
    /**
     * Not final and assigned by no code here, so it stays null unless deserialization fills it.
     */
    @SerializedName("devices")
    private List<CustomerDeviceApiObject> devices;

    /**
     * Returns the stored list itself, which may be null.
     */
    public final List<CustomerDeviceApiObject> getDevices() {
        return this.devices;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerDevicesApiObject)) {
            return false;
        }
        return Intrinsics.areEqual(this.devices, ((CustomerDevicesApiObject) obj).devices);
    }

    public int hashCode() {
        return this.devices == null ? 0 : this.devices.hashCode();
    }

    public String toString() {
        return new StringBuilder("CustomerDevicesApiObject(devices=").append(this.devices).append(')').toString();
    }
}
