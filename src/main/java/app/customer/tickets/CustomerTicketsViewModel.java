/*
 * Contract for the customer tickets screen state. It exposes read-only StateFlows for the ticket
 * list, the selected tab, the map location and the zoom, with setters for tab, location, zoom and
 * loading, plus the order identifiers the screen was opened for. The selection and list methods
 * that the presenter's coroutines call come from TicketsDataSource, the only supertype.
 */
package app.customer.tickets;

import kotlinx.coroutines.flow.StateFlow;

import com.google.android.gms.maps.model.LatLng;

import app.ticket.model.TicketIds;
import app.ticket.observe.TicketsDataSource;

import network.ViewState;

import java.util.List;

public interface CustomerTicketsViewModel extends TicketsDataSource {
    public abstract StateFlow<ViewState<List<CustomerTicketsData>>> observeTickets();

    public abstract StateFlow<Integer> observeSelectedTab();

    public abstract void setSelectedTab(int index);

    public abstract boolean isScrollPending();

    public abstract StateFlow<ViewState<LatLng>> observeLocation();

    public abstract void setSelectedLocation(LatLng location);

    public abstract void setLoading(boolean value);

    public abstract StateFlow<Float> observeZoom();

    public abstract void setZoom(float zoom);

    public abstract TicketIds getOrderIds();
}
