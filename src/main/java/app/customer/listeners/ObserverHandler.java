/*
 * LiveData observer for the socket service whose behaviour is chosen by $r8$classId. Value 0
 * reacts to user changes: it derives an order filter from the user's preferences. When that filter
 * changes, it leaves every joined room and joins the rooms of the selected sites, then subscribes
 * to the user. Values 1 and 2 subscribe to every order id in a pagination state. Any other value
 * swaps payload subscriptions for those of stored notifications. Every branch acts only through
 * the shared service's room sets and subscribe calls.
 */
package app.customer.listeners;

import androidx.lifecycle.Observer;

import kotlin.collections.SetsKt;

import com.eltara.k.customer.CustomerSocketService;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AnnouncementDao;

import app.database.InAppNotification;

import api.dto.OrderFilter;

import order.FlowUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.jobsite.User;
import app.jobsite.UserPreferences;

import app.model3.BatchStatus;

import network.ViewState;

import app.orders.PaginationState;

public final class ObserverHandler implements Observer {
    /**
     * Selects the branch of onChanged and is fixed at construction.
     */
    public final int $r8$classId;
    public final CustomerSocketService service;

    public ObserverHandler(CustomerSocketService customerSocketService, int i) {
        this.$r8$classId = i;
        this.service = customerSocketService;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        CustomerSocketService customerSocketService = this.service;
        switch (i) {
            case 0:
                User user = (User) obj;
                List<BatchStatus> list = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
                OrderFilter orderFilter = null;
                // A null user or null preferences leaves the filter null, and then nothing is
                // done, not even the user subscription.
                if (user != null) {
                    UserPreferences userPreferences = user.userPreferences;
                    if (userPreferences != null) {
                        orderFilter = FlowUtils.toOrderFilter(userPreferences);
                    }
                }
                if (orderFilter != null) {
                    // reconnectHelper holds the last filter applied. An equal filter skips the
                    // room rebuild but still reaches subscribeToUser below.
                    if (!Intrinsics.areEqual(customerSocketService.reconnectHelper, orderFilter)) {
                        customerSocketService.reconnectHelper = orderFilter;
                        // leave every room joined under the previous filter before joining the new sites
                        for (String siteId : customerSocketService.roomIds) {
                            // The loop walks the set read when the loop started. Each pass stores
                            // a new set without the id in roomIds, so the walk is not disturbed
                            // and roomIds ends up empty.
                            if (customerSocketService.roomIds.contains(siteId)) {
                                customerSocketService.roomIds = SetsKt.minus(customerSocketService.roomIds, siteId);
                                customerSocketService.unsubscribeFromRoom(customerSocketService.siteRoom(siteId));
                            }
                        }
                        for (String vehicleId : customerSocketService.vehicleIds) {
                            if (customerSocketService.vehicleIds.contains(vehicleId)) {
                                customerSocketService.vehicleIds = SetsKt.minus(customerSocketService.vehicleIds, vehicleId);
                                customerSocketService.unsubscribeFromRoom(customerSocketService.vehicleRoom(vehicleId));
                            }
                        }
                        Iterator<String> it3 = customerSocketService.vehicleLocationRooms.iterator();
                        while (it3.hasNext()) {
                            customerSocketService.unsubscribeVehicleLocation(it3.next());
                        }
                        Iterator<String> it4 = customerSocketService.orderRooms.iterator();
                        while (it4.hasNext()) {
                            customerSocketService.unsubscribeOrder(it4.next());
                        }
                        Iterator<String> it5 = customerSocketService.payloadRooms.iterator();
                        while (it5.hasNext()) {
                            customerSocketService.unsubscribePayload(it5.next());
                        }
                        // Saves the user currently held by the repository's LiveData, not the
                        // observed argument.
                        AnnouncementDao.saveUser((User) customerSocketService.getUserRepository().getUserLiveData().getValue());
                        // roomIds is empty here, so every selected site id is added and its room
                        // subscribed. The contains check means an id repeated in selectedSiteIds
                        // is joined only once.
                        for (String siteId : orderFilter.selectedSiteIds) {
                            if (!customerSocketService.roomIds.contains(siteId)) {
                                customerSocketService.roomIds = SetsKt.plus(customerSocketService.roomIds, siteId);
                                customerSocketService.subscribeToRoom(customerSocketService.siteRoom(siteId));
                            }
                        }
                    }
                    // user is non-null here because a filter can only come from its preferences.
                    customerSocketService.subscribeToUser(user.userId);
                    return;
                }
                return;
            case 1:
                PaginationState paginationState = (PaginationState) obj;
                List<BatchStatus> list2 = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
                Set set = null;
                // A null state, null view state or null value makes this branch do nothing.
                // Otherwise each id is passed to subscribeOrder, and no room is left.
                ViewState<Set<String>> viewState = paginationState != null ? paginationState.allOrderIds : null;
                if (viewState != null) {
                    set = viewState.getValue();
                }
                if (set != null) {
                    Iterator it7 = set.iterator();
                    while (it7.hasNext()) {
                        customerSocketService.subscribeOrder((String) it7.next());
                    }
                    return;
                }
                return;
            case 2:
                PaginationState paginationState2 = (PaginationState) obj;
                List<BatchStatus> list3 = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
                Set set2 = null;
                // Same handling as branch 1, for the pagination state observed under this id.
                ViewState<Set<String>> viewState2 = paginationState2 != null ? paginationState2.allOrderIds : null;
                if (viewState2 != null) {
                    set2 = viewState2.getValue();
                }
                if (set2 != null) {
                    Iterator it8 = set2.iterator();
                    while (it8.hasNext()) {
                        customerSocketService.subscribeOrder((String) it8.next());
                    }
                    return;
                }
                return;
            default:
                List<BatchStatus> list4 = CustomerSocketService.Companion.getTRACKED_STATUSES();
                Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
                // Payload rooms whose tracking is suppressed are first gathered into a separate
                // list, then unsubscribed after the scan of payloadRooms ends.
                Iterable iterable = customerSocketService.payloadRooms;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (customerSocketService.isTrackingSuppressed((String) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                Iterator it9 = ((ArrayList) arrayList).iterator();
                while (it9.hasNext()) {
                    customerSocketService.unsubscribePayload((String) it9.next());
                }
                // Then every notification from getNotificationsWithOrderId that has a payloadId
                // gets its payload subscribed; notifications without one are skipped. The observed
                // value itself is not read in this branch.
                Iterable iterable2 = customerSocketService.getNotificationsWithOrderId();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable2) {
                    String str = ((InAppNotification) obj3).payloadId;
                    if (str != null) {
                        arrayList2.add(str);
                    }
                }
                Iterator it10 = ((ArrayList) arrayList2).iterator();
                while (it10.hasNext()) {
                    customerSocketService.subscribePayload((String) it10.next());
                }
                return;
        }
    }
}
