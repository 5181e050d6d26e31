/*
 * Derives the payload whose comments are shown by combining the selected-ticket flow with the
 * ticket comments flow, and sends new comments for it. sendComment records each new comment as
 * connecting in the shared CommentsStateHelper first, then launches a send job in the repository's
 * scope with every pending comment for that payload. selectedPayloadId is written only through
 * setSelectedPayloadId, which the presenter calls after each render. getCurrentUserName returns an
 * order's local time zone, which the presenter passes to date formatting.
 */
package app.comments;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;

import app.jobsite.User;
import app.model3.Payload;
import app.model3.PayloadComment;
import order.FlowUtils;
import app.order.OrderRepository;
import app.orders.request.Order;
import app.payload2.PayloadRepository;
import app.payload2.SendCustomerCommentSuspend;
import app.payload2.SendDriverCommentSuspend;
import app.ticket.observe.SelectionState;
import app.ticket.observe.TicketsDataSource;
import androidx.lifecycle.ViewModelKt;
import app.user.UserRepository;
import app.utils.AnnouncementDao;
import app.util2.AppLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.StateFlow;
import network.LiveDataResultKt;
import network.ViewState;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import java.util.List;
import java.util.UUID;

public final class CommentsModel extends ViewModel implements CommentsDataSource {
    /**
     * Id of the payload rendered most recently; the presenter compares it with the next payload to
     * decide whether list changes animate.
     */
    public String selectedPayloadId;
    public final TicketsDataSource ticketsModel;
    public final UserRepository userRepository;
    public final OrderRepository orderRepository;
    public final PayloadRepository payloadRepository;
    public final CommentsStateHelper commentsStateHelper;
    /**
     * Holds null until the combined flows emit, and again whenever no payload in the list matches
     * the selection.
     */
    public final StateFlow<Payload> payloadState;

    public CommentsModel(
            UserRepository userRepository,
            TicketsDataSource ticketsModel,
            OrderRepository orderRepository,
            PayloadRepository payloadRepository,
            CommentsStateHelper commentsStateHelper
    ) {
        super();
        this.userRepository = userRepository;
        this.ticketsModel = ticketsModel;
        this.orderRepository = orderRepository;
        this.payloadRepository = payloadRepository;
        this.commentsStateHelper = commentsStateHelper;

        StateFlow<SelectionState> stateFlowSource = ticketsModel.getSelectedTicket();
        StateFlow<ViewState<List<Payload>>> stateFlowSource2 = ticketsModel.getComments();
        final CommentSelector commentSelector = new CommentSelector(null);
        // Each emission of either source runs CommentSelector on the latest pair of values, so a
        // new selection or a reloaded comment list both produce a new payload.
        Flow combined = kotlinx.coroutines.flow.FlowKt.combine(stateFlowSource, stateFlowSource2, commentSelector);

        // Passes null as the initial value and WhileSubscribed with a zero stop timeout, so
        // upstream collection stops as soon as the last collector leaves, while the maximum replay
        // expiry keeps the last payload cached.
        this.payloadState = FlowUtils.stateIn(
                combined,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
    }

    @Override
    public String getSelectedPayloadId() {
        return selectedPayloadId;
    }

    @Override
    public StateFlow<Payload> getPayloadState() {
        return payloadState;
    }

    @Override
    public void sendComment(String message) {
        // Without a signed-in user nothing is recorded or sent.
        User user = userRepository.getUserLiveData().getValue();
        if (user == null) {
            return;
        }

        // The target is whatever payload the state currently holds, not selectedPayloadId.
        Payload payload = payloadState.getValue();
        String payloadId = payload == null ? null : payload.id;
        if (payloadId == null) {
            AppLogger.debug("BUSINESS", "PayloadId is null, comment can't be created.");
            return;
        }

        // Branches on the user type's ordinal: 2 sends as customer, 0 sends as driver, and any
        // other ordinal sends nothing. Reordering that enum changes which branch runs.
        switch (user.userType.ordinal()) {
            case 2: {
                PayloadComment comment2 = new PayloadComment(
                        UUID.randomUUID().toString(),
                        message,
                        ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC),
                        AnnouncementDao.asCommentUser(user)
                );
                // The comment is marked connecting before the launch, so it is already in the list
                // getComments returns on the next line.
                commentsStateHelper.addComment(payloadId, comment2);
                AppLogger.debug("BUSINESS", "Add comment to sending: " + payloadId + " " + message);
                PayloadRepository repository = payloadRepository;
                // The send job receives the connecting and failed comments together, so earlier
                // failures are sent again with the new one.
                List<PayloadComment> comments = commentsStateHelper.getComments(payloadId);
                // Runs in the repository's scope, so the send is not cancelled when this ViewModel
                // is cleared.
                BuildersKt.launch(repository.scopeProvider.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SendCustomerCommentSuspend(repository, payloadId, comments, null));
                break;
            }
            case 0: {
                PayloadComment comment = new PayloadComment(
                        UUID.randomUUID().toString(),
                        message,
                        ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC),
                        AnnouncementDao.asCommentUser(user)
                );
                commentsStateHelper.addComment(payloadId, comment);
                AppLogger.debug("BUSINESS", "Add comment to sending: " + payloadId + " " + message);
                PayloadRepository repository = payloadRepository;
                List<PayloadComment> comments = commentsStateHelper.getComments(payloadId);
                BuildersKt.launch(repository.scopeProvider.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SendDriverCommentSuspend(repository, payloadId, comments, null));
                break;
            }
        }
    }

    @Override
    public String getCurrentUserName() {
        // Returns the order's localTimeZone rather than a name: null when there is no payload, no
        // orderId, or no order under that key in the observed orders.
        Payload payload = payloadState.getValue();
        String payloadId = payload == null ? null : payload.orderId;
        if (payloadId != null) {
            Order value = (Order) LiveDataResultKt.getValueForKey((LiveData) orderRepository.getObservableOrders(), payloadId);
            return value == null ? null : value.localTimeZone;
        }
        return null;
    }

    @Override
    public void setSelectedPayloadId(String payloadId) {
        // Called by the presenter at the end of each render, including with null when no payload
        // was shown.
        selectedPayloadId = payloadId;
    }

    @DebugMetadata(
            c = "com.eltara.k.common.payload.ui.comments.CommentsModel$payload$1",
            f = "CommentsModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class CommentSelector extends SuspendLambda implements Function3<SelectionState, ViewState<List<Payload>>, Continuation<? super Payload>, Object> {
        // Untyped slots filled by invoke before invokeSuspend runs; they hold the SelectionState
        // and the ViewState of payloads.
        public Object selection;
        public Object comments;

        public CommentSelector(Continuation<? super CommentSelector> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public final Object invoke(SelectionState selection, ViewState<List<Payload>> comments2, Continuation<? super Payload> continuation) {
            // Each combine emission gets a fresh instance; the body never suspends, so
            // invokeSuspend returns the payload directly.
            CommentSelector commentSelector = new CommentSelector((Continuation) continuation);
            commentSelector.selection = selection;
            commentSelector.comments = comments2;
            return commentSelector.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            SelectionState selectionState = (SelectionState) this.selection;
            ViewState comments = (ViewState) this.comments;
            // A ViewState with no value yet gives null, so the combined state holds no payload.
            Iterable<Payload> iterable = (List) comments.getValue();
            if (iterable == null) {
                return null;
            }
            for (Payload payload : iterable) {
                String payloadId = payload.id;
                // When the selection is not a Selected, the target id is null, so only a payload
                // with a null id can match; the first matching payload in list order wins.
                SelectionState.Selected selected = selectionState instanceof SelectionState.Selected ? (SelectionState.Selected) selectionState : null;
                if (Intrinsics.areEqual(payloadId, selected == null ? null : selected.payloadId)) {
                    return payload;
                }
            }
            return null;
        }
    }
}
