/*
 * Implements TicketsDataSource by keeping each piece of screen state in its own MutableStateFlow.
 * Getters return the same flow typed as a read-only StateFlow, so every setter reaches current
 * collectors. StateFlow drops a setValue equal to the held value, so repeating a value does not
 * notify anyone. The three loaders hand a single id to ReportRepository.fetchShareableLinkAsync,
 * each in a different argument slot, always asking for PDF.
 */
package app.ticket.observe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.model3.ReportAccess;
import app.cart.ReportFormat;

import app.report2.ReportRepository;


import network.ViewState;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TicketsViewModel extends ViewModel implements TicketsDataSource {
    /**
     * Page, height, selected ticket and zoom start as null until first set; the list and counts
     * start empty.
     */
    public final MutableStateFlow<Integer> currentPage = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<List<SelectionState>> ticketsList = StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);
    /**
     * Keyed by SelectionState equality, so equal tickets share one count.
     */
    public final MutableStateFlow<Map<SelectionState, Integer>> ticketCounts = StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
    public final MutableStateFlow<Integer> telnoRioHeight = StateFlowKt.MutableStateFlow(null);

    public final MutableStateFlow<SelectionState> selectedTicket = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Float> zoomLevel = StateFlowKt.MutableStateFlow(null);
    public final ReportRepository repository;

    /**
     * The repository is used only by the three load methods.
     */
    public TicketsViewModel(ReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public StateFlow<Integer> getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public StateFlow<List<SelectionState>> getTicketsList() {
        return this.ticketsList;
    }

    @Override
    public void setTicketsList(List<? extends SelectionState> list) {
        // Stores the caller's list as given; an equal list does not re-emit.
        this.ticketsList.setValue((List<SelectionState>) list);
    }

    @Override
    public void addTicketCount(SelectionState item, int count) {
        MutableStateFlow<Map<SelectionState, Integer>> counts = this.ticketCounts;
        // A copy of the current map with the (item, count) entry added or replaced becomes the
        // held map.
        counts.setValue(kotlin.collections.MapsKt.plus(counts.getValue(), new kotlin.Pair<>(item, Integer.valueOf(count))));
    }

    @Override
    public StateFlow<Map<SelectionState, Integer>> getTicketCounts() {
        return this.ticketCounts;
    }

    @Override
    public void setTelnoRioHeight(Integer height) {
        this.telnoRioHeight.setValue(height);
    }

    @Override
    public StateFlow<Integer> getTelnoRioHeight() {
        return this.telnoRioHeight;
    }

    @Override
    public StateFlow<SelectionState> getSelectedTicket() {
        return this.selectedTicket;
    }

    /**
     * Stores ticket whether or not ticketsList contains it; null is accepted and clears the
     * selection.
     */
    @Override
    public void selectTicket(SelectionState ticket) {
        Integer indexOf;
        Number valueOf;
        Iterator<SelectionState> it = this.ticketsList.getValue().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                indexOf = -1;
                break;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(it.next(), this.selectedTicket.getValue())) {
                indexOf = i;
                break;
            } else {
                i++;
            }
        }
        if (!(indexOf != -1)) {
            indexOf = null;
        }
        if (indexOf != null && (valueOf = Integer.valueOf(indexOf.intValue())) != null) {
            valueOf.intValue();
        }
        this.selectedTicket.setValue(ticket);
    }

    @Override
    public StateFlow<Float> getZoomLevel() {
        return this.zoomLevel;
    }

    @Override
    public void setZoomLevel(float zoomLevel) {
        // Boxed on each call; collectors see null until the first call.
        this.zoomLevel.setValue(Float.valueOf(zoomLevel));
    }

    @Override
    public LiveData<ViewState<ReportAccess>> loadPayloadDetails(String payloadId) {
        // A null payloadId throws here before the repository is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloadId, "payloadId");
        // Only the payload id is passed; the link is for a PDF, the repository's default format.
        return this.repository.fetchShareableLinkAsync(payloadId, null, null, null, ReportFormat.PDF);
    }

    @Override
    public LiveData<ViewState<ReportAccess>> loadOrderDetails(String orderId) {
        // A null orderId throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        // Only the order id is passed.
        return this.repository.fetchShareableLinkAsync(null, null, orderId, null, ReportFormat.PDF);
    }

    /**
     * No null check here; the id goes into the second argument slot.
     */
    @Override
    public LiveData<ViewState<ReportAccess>> loadPaymentDetails(String paymentId) {
        // Only the order item id (the mix) is passed.
        return this.repository.fetchShareableLinkAsync(null, paymentId, null, null, ReportFormat.PDF);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        // Pages are not checked against the list size; any int is stored.
        this.currentPage.setValue(Integer.valueOf(currentPage));
    }
}
