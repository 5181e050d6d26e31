package app.vehicle;

/**
 * Server calls about the vehicle this device is mounted in. The customer app makes none of them
 * yet: it keeps the own vehicle's id locally (OwnVehicleState), so the interface declares no
 * endpoint.
 */
public interface OwnVehicleApi {
}
