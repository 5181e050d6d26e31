package customer.api;

import k9.b_2;

import kotlin.jvm.internal.Intrinsics;

import text.AppendHelper;

import java.util.List;

/**
 * Holds a list of devices. The field is not final, but this class offers no way to set it.
 */
public final class CustomerDevicesApiObject {
    @b_2("devices")
    private List<CustomerDeviceApiObject> devices;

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
        // Delegates to List.equals, so it is equal only for the same devices in the same order.
        return Intrinsics.areEqual(this.devices, ((CustomerDevicesApiObject) obj).devices);
    }

    public int hashCode() {
        return this.devices.hashCode();
    }

    public String toString() {
        return AppendHelper.appendListAndBuild(android.support.v4.media.d_2.a("CustomerDevicesApiObject(devices="), this.devices, ')');
    }
}
