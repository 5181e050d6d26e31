/*
 * Handles changes from one LiveData feeding the mediator of OrderDataSourceBase, chosen by a kind
 * fixed at construction. User changes rebuild the ticket and item sources when the derived filter
 * changes. Statistics and announcement successes may invalidate the current source so paging
 * reloads. Order, ticket and item changes clear stale selection, and ticket and item lists are
 * first stored as success states. Each branch reads the factory's source when it fires, so it acts
 * on whatever the latest create returned.
 */
package app.orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import api.dto.OrderFilter;
import app.database.OrderWithBadgeCount;
import app.database.OrderWithDigitalBadge;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.order.create.NewOrderInformation;
import kotlin.jvm.internal.Intrinsics;
import network.LiveDataResultKt;
import network.SuccessResult;
import order.FlowUtilsKt;
import app.extensions.OrderListExtensionsKt;

import java.util.List;

/**
 * Observer for one source of {@link OrderDataSourceBase}; kind selects the source:
 * 0 user, 1 statistics, 2 orders, 3 announcements, 4 tickets, 5 items.
 */
public final class SourceObserver implements Observer {
    /**
     * Values other than 0 to 4 fall to the default branch and are handled as item lists.
     */
    public final int kind;
    public final OrderDataSourceBase this$0;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                User user = (User) value;
                // Throws NullPointerException if the observer was built without a factory.
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                // A null user or null preferences changes nothing, so the existing sources and
                // filter stay.
                if (user != null) {
                    UserPreferences userPreferences = user.userPreferences;
                    if (userPreferences != null) {
                        OrderFilter orderFilter = FlowUtilsKt.toOrderFilter(userPreferences);
                        // Rebuilds when the filter differs, or when neither list source exists
                        // yet. The second case covers the first user emission even if its filter
                        // matches the one the constructor read.
                        if (!Intrinsics.areEqual(orderFilter, orderDataSourceBase.siteId) || (orderDataSourceBase.ticketsLiveData == null && orderDataSourceBase.itemsLiveData == null)) {
                            LiveData<List<OrderWithBadgeCount>> ticketsLiveData = orderDataSourceBase.ticketsLiveData;
                            // Old sources are removed first so the mediator stops forwarding lists
                            // for the previous filter.
                            if (ticketsLiveData != null) {
                                orderDataSourceBase.mediator.removeSource(ticketsLiveData);
                            }
                            LiveData<List<OrderWithDigitalBadge>> itemsLiveData = orderDataSourceBase.itemsLiveData;
                            if (itemsLiveData != null) {
                                orderDataSourceBase.mediator.removeSource(itemsLiveData);
                            }
                            ticketsLiveData = orderDataSourceBase.ticketsFor(orderFilter);
                            orderDataSourceBase.mediator.addSource(ticketsLiveData, new SourceObserver(orderDataSourceBase, 4));
                            orderDataSourceBase.ticketsLiveData = ticketsLiveData;
                            itemsLiveData = orderDataSourceBase.itemsFor(orderFilter);
                            orderDataSourceBase.mediator.addSource(itemsLiveData, new SourceObserver(orderDataSourceBase, 5));
                            orderDataSourceBase.itemsLiveData = itemsLiveData;
                            // The filter is recorded only after both new sources are attached.
                            orderDataSourceBase.siteId = orderFilter;
                        }
                    }
                }
                return;
            }
            case 1: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                // Only success results matter; any other value leaves the source untouched.
                if (value instanceof SuccessResult) {
                    OrderDataSource source = orderDataSourceBase.source;
                    if (source != null) {
                        NewOrderInformation lastOrderState = source.lastOrderState;
                        // Invalidates only while a pending new order with a non-null id is
                        // tracked, so other statistics updates cause no reload.
                        if ((lastOrderState == null ? null : lastOrderState.orderId) != null) {
                            source.invalidate();
                        }
                    }
                }
                return;
            }
            case 2: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                // Orders can change before the first create, so a null source is simply skipped.
                OrderDataSource source = orderDataSourceBase.source;
                if (source != null) {
                    source.clearStaleSelection();
                }
                return;
            }
            case 3: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                if (value instanceof SuccessResult) {
                    OrderDataSource source = orderDataSourceBase.source;
                    // Reloads only when the source has reported a load state and isFirstPage holds
                    // for its page keys.
                    if (source != null && source.getLoadState().getValue() != null && OrderListExtensionsKt.isFirstPage(source.paginationKeys)) {
                        source.invalidate();
                    }
                }
                return;
            }
            case 4: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                // The ticket state is updated before clearStaleSelection runs; create later reads
                // this same state to decide whether a pending order is still pending.
                LiveDataResultKt.setSuccess(orderDataSourceBase.ticketsState, list);
                OrderDataSource source = orderDataSourceBase.source;
                if (source != null) {
                    source.clearStaleSelection();
                }
                return;
            }
            // Handles kind 5 and any other unlisted kind. It stores the items list as a success
            // state, which create also reads for its pending-order check.
            default: {
                OrderDataSourceBase orderDataSourceBase = this.this$0;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(orderDataSourceBase, "this$0");
                LiveDataResultKt.setSuccess(orderDataSourceBase.itemsState, list);
                OrderDataSource source = orderDataSourceBase.source;
                if (source != null) {
                    source.clearStaleSelection();
                }
                return;
            }
        }
    }

    public SourceObserver(OrderDataSourceBase orderDataSourceBase, int kind) {
        this.kind = kind;
        this.this$0 = orderDataSourceBase;
    }
}
