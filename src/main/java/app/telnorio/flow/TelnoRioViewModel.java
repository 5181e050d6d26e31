/*
 * Supplies the paper ticket screen's data and builds its two extra flows once, in the constructor,
 * from the input's order id and order item id. When ids are missing it substitutes fixed flows
 * rather than null, so callers can combine them without checks: a single ErrorState for payloads
 * and an empty list for notifications.
 */
package app.telnorio.flow;

import app.database.InAppNotification;
import app.model3.Payload;
import app.notifications.NotificationRepository;
import app.orderdetail.TelnoRioInput;
import app.orderdetail.TicketDataSource;
import app.ticket.observe.FetchAndObserveOrderItemPayloadsUseCase;
import app.user.UserRepository;
import kotlinx.coroutines.flow.Flow;
import kotlin.collections.EmptyList;
import network.ErrorState;
import network.LiveDataResultKt;
import network.ViewState;

import java.util.List;

/**
 * The view model for the paper ticket ui.
 */
public final class TelnoRioViewModel extends app.orderdetail.TelnoRioViewModel implements TelnoRioRepository {

    public final Flow<ViewState<List<Payload>>> orderItemPayloads;

    public final Flow<List<InAppNotification>> notifications;

    public final TelnoRioInput telnoRioInput;

    /**
     * Constructor
     * @param userRepository the user repository
     * @param fetchAndObserveTicketDataUseCase the use case to fetch the ticket data
     * @param fetchAndObserveOrderItemPayloadsUseCase the use case to fetch the payloads for this ticket
     * @param notificationRepository the notification repository
     * @param telnoRioInput the input for this view model
     */
    public TelnoRioViewModel(
            final UserRepository userRepository,
            final TicketDataSource fetchAndObserveTicketDataUseCase,
            final FetchAndObserveOrderItemPayloadsUseCase fetchAndObserveOrderItemPayloadsUseCase,
            final NotificationRepository notificationRepository,
            final TelnoRioInput telnoRioInput) {
        super(userRepository, fetchAndObserveTicketDataUseCase, telnoRioInput);
        this.telnoRioInput = telnoRioInput;

        final Flow<ViewState<List<Payload>>> payloadFlow;
        // Both ids are needed for payloads; for example, orderId set with orderItemId null yields
        // the error flow below, while notifications still load from orderId.
        if (telnoRioInput.orderId != null && telnoRioInput.orderItemId != null) {
            payloadFlow = fetchAndObserveOrderItemPayloadsUseCase.observeOrderItemPayloads(
                    telnoRioInput.orderId,
                    telnoRioInput.orderItemId
            );
        }
        else {
            payloadFlow = null;
        }
        // The fallback emits one ErrorState carrying a NullPointerException and completes, so
        // consumers see an error instead of waiting for a value that never comes.
        this.orderItemPayloads = payloadFlow != null ?
                payloadFlow :
                kotlinx.coroutines.flow.FlowKt.flowOf(
                        new ErrorState<>(new NullPointerException("Order id or order item id missing"), null)
                );

        final Flow<List<InAppNotification>> payloadNotifications;
        // Notifications need only the order id.
        if (telnoRioInput.orderId != null) {
            final Flow storedNotifications =
                    notificationRepository.inAppNotificationDao.observeNotificationsForOrder(telnoRioInput.orderId);
            // withDefault is given an empty list for the stored flow; if the DAO returns null, the
            // fallback below is used.
            payloadNotifications = storedNotifications != null ?
                    LiveDataResultKt.withDefault(storedNotifications, EmptyList.INSTANCE) :
                    null;
        }
        else {
            payloadNotifications = null;
        }
        // This gives a one-value flow of an empty list when there is no order id or no stored
        // flow.
        this.notifications = payloadNotifications != null ? payloadNotifications : kotlinx.coroutines.flow.FlowKt.flowOf(
                EmptyList.INSTANCE
        );
    }

    @Override
    public String getTicketNumber() {
        // The ticket number is the input's payloadId, which the presenter passes on as the SSD
        // fragment's PAYLOAD_ID.
        return telnoRioInput.payloadId;
    }

    @Override
    public Flow<List<InAppNotification>> observePayloadNotifications() {
        return notifications;
    }

    @Override
    public Flow<ViewState<List<Payload>>> observeOrderItemPayloads() {
        return orderItemPayloads;
    }
}
