/*
 * Socket.IO listener for the customer socket service that handles one of three events, chosen by
 * $r8$classId: 0 for a new chat message, 1 for a new order, and any other value for a new
 * spotlight announcement. Each branch parses the text of the first event argument as JSON with the
 * service's Gson into the matching API object. If that fails, the error is logged and the event
 * dropped; otherwise a coroutine is launched in the service's scope to process the object. Chat
 * messages are also filtered by the user's permission and the order's status.
 */
package app.customer.listeners;

import app.order.api.OrderApiObject;
import app.order.api.OrderStatus;

import com.eltara.k.customer.CustomerSocketService;

import kotlin.jvm.internal.Intrinsics;
import app.orders.api.OrderChatRequest;

import api.dto.UserPermission;

import java.util.List;

import app.jobsite.User;

import kotlinx.coroutines.BuildersKt;

import app.util2.AppLogger;

import app.model3.BatchStatus;

import network.LiveDataResultKt;

import app.order.OrderStore;

import app.ordermessages.OrderMessagesModel;

import app.orders.request.Order;

import announcement.response.AnnouncementApiObject;

import io.socket.emitter.Emitter;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

public final class SocketEventListener implements Emitter.Listener {
    public final int $r8$classId;
    public final CustomerSocketService service;

    public SocketEventListener(CustomerSocketService customerSocketService, int i) {
        this.$r8$classId = i;
        this.service = customerSocketService;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object... objArr) {
        switch (this.$r8$classId) {
            case 0:
                CustomerSocketService customerSocketService = this.service;
                List<BatchStatus> list = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
                // Logs the argument count, or null when no array was passed.
                AppLogger.debug("BUSINESS", "handle 'new chat message event', size: ", objArr == null ? null : Integer.valueOf(objArr.length));
                OrderChatRequest orderChatRequest;
                // Any exception from reading args[0] or from Gson, including one from an empty
                // argument array, goes to logParseError and ends the handling.
                try {
                    Object fromJson = customerSocketService.getGson().fromJson(objArr[0].toString(), OrderChatRequest.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(args[0].to…ageApiObject::class.java)");
                    orderChatRequest = (OrderChatRequest) fromJson;
                    AppLogger.debug("BUSINESS", "parsed MessageApiObject from socketEvent: ", orderChatRequest.id);
                } catch (Exception e) {
                    Intrinsics.checkNotNullExpressionValue(objArr, "args");
                    customerSocketService.logParseError(e, objArr);
                    return;
                }
                String str2 = orderChatRequest.order_id;
                User user = (User) customerSocketService.getUserRepository().getUserLiveData().getValue();
                List<UserPermission> permissions;
                // True only when a current user exists and that user's permission list contains
                // CHAT_WRITE.
                boolean z = user != null && (permissions = user.permissions) != null && permissions.contains(UserPermission.CHAT_WRITE);
                // without chat permission the message is only shown for orders in an active status
                boolean z2;
                if (z) {
                    z2 = true;
                } else if (str2 != null) {
                    Order order = (Order) LiveDataResultKt.getValueForKey((LiveData) customerSocketService.getOrderRepository().getObservableOrders(), str2);
                    if (order != null) {
                        OrderStatus status = order.status;
                        if (status != null) {
                            OrderMessagesModel.Companion emptyModel = OrderMessagesModel.Companion;
                            z2 = OrderMessagesModel.Companion.getACTIVE_STATUSES().contains(status);
                        } else {
                            z2 = false;
                        }
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
                if (!z2) {
                    AppLogger.warn("BUSINESS", Intrinsics.stringPlus("Chat received but user is not allowed to see it, ignoring!", orderChatRequest.id));
                    return;
                }
                // This flag is true when the message's order matches currentOrderId and the
                // service is started; it is handed to ChatMessageEventJob together with the
                // message and the looked-up order.
                boolean z3 = Intrinsics.areEqual(orderChatRequest.order_id, customerSocketService.currentOrderId.getValue()) && customerSocketService.isStarted;
                OrderStore orderStore = customerSocketService.getOrderRepository().getObservableOrders();
                String str3 = orderChatRequest.order_id;
                // This can only be reached with a null order id when the user holds CHAT_WRITE,
                // because otherwise the status check above has already returned.
                if (str3 == null) {
                    AppLogger.warn("BUSINESS", Intrinsics.stringPlus("Chat received without order id, ignoring!", orderChatRequest.id));
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(str3, "newChatMessage.order_id");
                // The order may be null here if the repository does not hold it; it is passed on
                // as is.
                Order chatOrder = (Order) LiveDataResultKt.getValueForKey((LiveData) orderStore, str3);
                // The job is launched in the service's coroutine scope with an empty extra context
                // and default start.
                BuildersKt.launch(customerSocketService.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChatMessageEventJob(customerSocketService, orderChatRequest, z3, chatOrder).run(continuation));
                return;
            case 1:
                CustomerSocketService customerSocketService2 = this.service;
                List<BatchStatus> list2 = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService2, "this$0");
                AppLogger.debug("BUSINESS", "handle 'new order event', size: ", objArr == null ? null : Integer.valueOf(objArr.length));
                OrderApiObject orderApiObject2;
                try {
                    // Same parse-or-log pattern as branch 0, parsing into an OrderApiObject.
                    Object orderApiObject = customerSocketService2.getGson().fromJson(objArr[0].toString(), OrderApiObject.class);
                    Intrinsics.checkNotNullExpressionValue(orderApiObject, "gson.fromJson(args[0].to…derApiObject::class.java)");
                    orderApiObject2 = (OrderApiObject) orderApiObject;
                    AppLogger.debug("BUSINESS", "parsed MessageApiObject from socketEvent:", orderApiObject2.getId());
                } catch (Exception e2) {
                    Intrinsics.checkNotNullExpressionValue(objArr, "args");
                    customerSocketService2.logParseError(e2, objArr);
                    return;
                }
                // No permission check is made for order events; every parsed order goes to
                // NewOrderEventJob.
                BuildersKt.launch(customerSocketService2.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NewOrderEventJob(orderApiObject2, customerSocketService2).run(continuation));
                return;
            default:
                CustomerSocketService customerSocketService3 = this.service;
                List<BatchStatus> list3 = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService3, "this$0");
                AppLogger.debug("BUSINESS", "handle 'new spotlight event', size: ", objArr == null ? null : Integer.valueOf(objArr.length));
                AnnouncementApiObject announcementApiObject2;
                try {
                    // The parsed announcement goes unfiltered to NewSpotlightEventCoroutine, which
                    // is built with a null continuation.
                    Object announcementApiObject = customerSocketService3.getGson().fromJson(objArr[0].toString(), AnnouncementApiObject.class);
                    Intrinsics.checkNotNullExpressionValue(announcementApiObject, "gson.fromJson(args[0].to…entApiObject::class.java)");
                    announcementApiObject2 = (AnnouncementApiObject) announcementApiObject;
                    AppLogger.debug("BUSINESS", "parsed AnnouncementApiObject from socketEvent:", announcementApiObject2.getId());
                } catch (Exception e3) {
                    Intrinsics.checkNotNullExpressionValue(objArr, "args");
                    customerSocketService3.logParseError(e3, objArr);
                    return;
                }
                BuildersKt.launch(customerSocketService3.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewSpotlightEventCoroutine(customerSocketService3, announcementApiObject2, null));
                return;
        }
    }
}
