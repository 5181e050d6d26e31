/*
 * Contract for device authentication. Code validation, device registration and device observation
 * are exposed as flows of ViewState, alongside a synchronous legal-agreement check and logout.
 */
package app.device3;

import app.auth.DeviceValidation;
import app.device.DeviceAuthentication;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import network.ViewState;

public interface DeviceRepository {
    public Flow<ViewState<DeviceAuthentication>> validateCode(DeviceValidation request);
    public Flow<ViewState<Unit>> registerDevice(DeviceValidation request);
    public Flow<ViewState<DeviceAuthentication>> observeDevice();

    public boolean hasPendingLegalAgreements();

    public void logout();
}
