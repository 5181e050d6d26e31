/*
 * Bundles the four use cases that supply ticket data (order item payloads, vehicle, order and
 * plant) so they travel as one constructor argument. All four are required: the constructor throws
 * before assigning anything if one is null, and the fields are final after that.
 */
package app.customer.tickets;

import app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase;
import app.ticket.observe.FetchAndObservePlantUseCase;
import app.ticket.observe.FetchAndObserveVehicleUseCase;
import app.ticket.observe.FetchOrderUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerTicketsDependencies {
    public final FetchAndObserveOrderItemPayloadsUseCase fetchAndObserveOrderItemPayloads;
    public final FetchAndObserveVehicleUseCase fetchAndObserveVehicle;
    public final FetchOrderUseCase fetchAndObserveOrder;
    public final FetchAndObservePlantUseCase fetchAndObservePlant;

    public CustomerTicketsDependencies(
           FetchAndObserveOrderItemPayloadsUseCase fetchAndObserveOrderItemPayloadsUseCase,FetchAndObserveVehicleUseCase fetchAndObserveVehicleUseCase,
           FetchOrderUseCase fetchAndObserveOrderUseCase,
           FetchAndObservePlantUseCase fetchAndObservePlantUseCase) {
        // All checks run before the first assignment, so a null argument never leaves a
        // half-filled object; the exception names the offending parameter.
        Intrinsics.checkNotNullParameter(fetchAndObserveOrderItemPayloadsUseCase,"fetchAndObserveOrderItemPayloadsUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveVehicleUseCase, "fetchAndObserveVehicleUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveOrderUseCase, "fetchAndObserveOrderUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObservePlantUseCase, "fetchAndObservePlantUseCase");
        this.fetchAndObserveOrderItemPayloads = fetchAndObserveOrderItemPayloadsUseCase;
        this.fetchAndObserveVehicle = fetchAndObserveVehicleUseCase;
        this.fetchAndObserveOrder = fetchAndObserveOrderUseCase;
        this.fetchAndObservePlant = fetchAndObservePlantUseCase;
    }
}
