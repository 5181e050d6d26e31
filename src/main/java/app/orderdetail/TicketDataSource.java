/*
 * Holds the six fetch-and-observe use cases for payload, order, products, vehicle, plant and site.
 * It also offers a helper that collects a flow inside a producer scope. observeTicketData passes
 * the flow to FlowUtils.collectFlow together with a TicketDataCollectContinuation built from the
 * producer scope and the given function. It then follows the coroutine convention of returning the
 * suspension marker or Unit.
 */
package app.orderdetail;

import app.ticket.observe.FetchOrderUseCase;
import app.ticket.observe.FetchPayloadUseCase;
import app.ticket.observe.FetchAndObservePlantUseCase;
import app.ticket.observe.FetchAndObserveProductUseCase;
import app.ticket.observe.FetchAndObserveSiteUseCase;
import app.ticket.observe.FetchAndObserveVehicleUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import order.FlowUtils;

import java.util.Objects;

public final class TicketDataSource {
    public final FetchPayloadUseCase payloadUseCase;
    public final FetchOrderUseCase orderUseCase;
    public final FetchAndObserveProductUseCase productUseCase;
    public final FetchAndObserveVehicleUseCase vehicleUseCase;
    public final FetchAndObservePlantUseCase plantUseCase;
    public final FetchAndObserveSiteUseCase siteUseCase;

    public TicketDataSource(FetchPayloadUseCase fetchAndObservePayloadUseCase, FetchOrderUseCase fetchAndObserveOrderUseCase, FetchAndObserveProductUseCase fetchAndObserveProductUseCase, FetchAndObserveVehicleUseCase fetchAndObserveVehicleUseCase, FetchAndObservePlantUseCase fetchAndObservePlantUseCase, FetchAndObserveSiteUseCase fetchAndObserveSiteUseCase) {
        // Every use case is required; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(fetchAndObservePayloadUseCase, "fetchAndObservePayloadUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveOrderUseCase, "fetchAndObserveOrderUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveProductUseCase, "fetchAndObserveProductUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveVehicleUseCase, "fetchAndObserveVehicleUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObservePlantUseCase, "fetchAndObservePlantUseCase");
        Intrinsics.checkNotNullParameter(fetchAndObserveSiteUseCase, "fetchAndObserveSiteUseCase");
        this.payloadUseCase = fetchAndObservePayloadUseCase;
        this.orderUseCase = fetchAndObserveOrderUseCase;
        this.productUseCase = fetchAndObserveProductUseCase;
        this.vehicleUseCase = fetchAndObserveVehicleUseCase;
        this.plantUseCase = fetchAndObservePlantUseCase;
        this.siteUseCase = fetchAndObserveSiteUseCase;
    }

    /**
     * Static, with the source as an explicit argument that is only null-checked here.
     */
    public static final Object observeTicketData(TicketDataSource ticketDataSource, kotlinx.coroutines.channels.ProducerScope flowCollector, kotlinx.coroutines.flow.Flow flow, kotlin.jvm.functions.Function2 function2, Continuation continuation) {
        Objects.requireNonNull(ticketDataSource);
        Object collectFlow = FlowUtils.collectFlow(flow, new TicketDataCollectContinuation(flowCollector, function2, null), continuation);
        // Passing COROUTINE_SUSPENDED through lets the caller suspend; any other result means
        // collection finished, and that is reported as Unit.
        return collectFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? collectFlow : Unit.INSTANCE;
    }
}
