/*
 * Contract for the ticket screen's state. It exposes each value (ticket list, selected ticket,
 * per-ticket counts, current page, zoom level, height and comments) as a StateFlow with a matching
 * setter. It also has three loaders, each returning LiveData of a ViewState<ReportAccess> for one
 * id. TicketsViewModel implements it.
 */
package app.ticket.observe;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.StateFlow;

import app.model3.Payload;
import app.model3.ReportAccess;

import network.ViewState;

import java.util.List;
import java.util.Map;

public abstract interface TicketsDataSource {
    /**
     * Stores count for that ticket; a later call for an equal ticket replaces it.
     */
    public abstract void addTicketCount(SelectionState ticket, int count);

    public abstract void setZoomLevel(float zoomLevel);

    public abstract StateFlow<List<SelectionState>> getTicketsList();

    /**
     * Nullable, so collectors of getTelnoRioHeight must handle null.
     */
    public abstract void setTelnoRioHeight(Integer height);

    public abstract StateFlow<ViewState<List<Payload>>> getComments();

    public abstract StateFlow<Integer> getTelnoRioHeight();

    /**
     * Each loader takes one id kind and yields the report access result as it loads.
     */
    public abstract LiveData<ViewState<ReportAccess>> loadPaymentDetails(String paymentId);

    public abstract StateFlow<Map<SelectionState, Integer>> getTicketCounts();

    public abstract StateFlow<SelectionState> getSelectedTicket();

    public abstract StateFlow<Float> getZoomLevel();

    public abstract LiveData<ViewState<ReportAccess>> loadOrderDetails(String orderId);

    public abstract void setCurrentPage(int page);

    public abstract LiveData<ViewState<ReportAccess>> loadPayloadDetails(String payloadId);

    public abstract void setTicketsList(List<? extends SelectionState> tickets);

    public abstract void selectTicket(SelectionState ticket);

    public abstract StateFlow<Integer> getCurrentPage();
}
