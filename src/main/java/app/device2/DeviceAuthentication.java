/*
 * Value holder that bundles a device's details, a user and a vehicle, read through getters. Its
 * equality, hash code and string form are all derived from those three fields.
 */
package app.device2;

import api.dto.UserApiObject;

import app.vehicle.api.VehicleApiObject;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthentication {

  private final DeviceDetails device = null;
  private final UserApiObject user = null;
  private final VehicleApiObject vehicle = null;

  public final DeviceDetails getDevice() {
    return device;
  }

  public final UserApiObject getUser() {
    return user;
  }

  public final VehicleApiObject getVehicle() {
    return vehicle;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DeviceAuthentication)) return false;
    DeviceAuthentication deviceAuthentication = (DeviceAuthentication) other;
    // Intrinsics.areEqual is null-safe, so fields that are null on both sides count as equal.
    if (!Intrinsics.areEqual(device, deviceAuthentication.device)) return false;
    if (!Intrinsics.areEqual(user, deviceAuthentication.user)) return false;
    return Intrinsics.areEqual(vehicle, deviceAuthentication.vehicle);
  }

  @Override
  public int hashCode() {
    // A null field counts as 0, and each step multiplies by 31: hash = (h(device)*31 + h(user))*31
    // + h(vehicle). With all three fields null the result is 0.
    int result = device == null ? 0 : device.hashCode();
    result = result * 31 + (user == null ? 0 : user.hashCode());
    return result * 31 + (vehicle == null ? 0 : vehicle.hashCode());
  }

  @Override
  public String toString() {
    return "DeviceAuthenticationApiObject(device=" + device +
            ", user=" + user + ", vehicle=" + vehicle + ')';
  }
}
