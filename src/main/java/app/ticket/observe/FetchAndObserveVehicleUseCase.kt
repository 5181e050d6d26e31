package app.ticket.observe

import app.vehicle.VehicleViewModel

/**
 * Fetches one vehicle and then follows the view model's copy of it; see
 * fetchAndObserveVehicle in VehicleFetchCoroutine for the states emitted.
 */
class FetchAndObserveVehicleUseCase(val vehicleViewModel: VehicleViewModel)
