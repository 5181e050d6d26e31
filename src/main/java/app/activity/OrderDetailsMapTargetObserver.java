/*
 * Turns each order details emission into map markers for the order details map fragment. It picks
 * the order item whose id matches the fragment's ORDER_ITEM_ID argument, the plant site whose
 * siteId equals that item's plantId, and the item's payloads that TicketFiltersKt.isActive
 * accepts. These three go to buildMarkers on the presenter's orderRepository, and the resulting
 * list becomes the new value of the fragment's markers state flow.
 */
package app.activity;

import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import app.map.MapMarker;
import app.map.MapMarkerBuilder;
import app.model3.Payload;
import app.order.map.OrderDetailsMapPresenter;
import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;
import app.orders.request.Order;
import app.orders.request.OrderItem;
import app.payload2.TicketFiltersKt;
import network.ViewState;
import site.model.Site;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.Observer;

/**
 * The map target of the order details map. (Taken out of the shared MultiTypeObserver, where it was kind 16.)
 */
public final class OrderDetailsMapTargetObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrderDetailsMapTargetObserver(OrderDetailsMapPresenter target) { this.target = target; this.kind = 16; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 16: {
                OrderDetailsMapPresenter presenter5 = (OrderDetailsMapPresenter) this.target;
                ViewState orderResult = (ViewState) data;
                // getValue returns null when the state carries no details, and then the map is
                // left unchanged.
                OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) orderResult.getValue();
                if (orderDetails != null) {
                    // collectionSizeOrDefault only presizes the list, using 10 when the size is
                    // unknown; the list holds the order items in the same order as the UI objects.
                    List<OrderItem> orderItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderDetails.orderItemUiObjects, 10));
                    for (OrderDetailsOrderItemUiObject item : orderDetails.orderItemUiObjects) {
                        orderItems.add(item.orderItem);
                    }
                    OrderItem selectedOrderItem = null;
                    for (OrderItem item : orderItems) {
                        String id = item.id;
                        // The argument is read again for every item. A missing ORDER_ITEM_ID
                        // throws at checkNotNull, but only if there is at least one item to
                        // compare.
                        String orderItemId = ((OrderDetailsMapFragment) presenter5.view).requireArguments().getString("ORDER_ITEM_ID");
                        Intrinsics.checkNotNull(orderItemId);
                        // The first match wins; if nothing matches, selectedOrderItem stays null.
                        if (Intrinsics.areEqual(id, orderItemId)) { selectedOrderItem = item; break; }
                    }
                    MapMarkerBuilder markerBuilder = presenter5.orderRepository;
                    Site site = null;
                    for (Site s : orderDetails.plants) {
                        // With no selected item, the plantId compared is null, so only a site
                        // whose siteId is null can match.
                        if (Intrinsics.areEqual(s.siteId, selectedOrderItem == null ? null : selectedOrderItem.plantId)) { site = s; break; }
                    }
                    Order order = orderDetails.order;
                    List<Payload> payloadsToShow = orderDetails.payloads;
                    List readyPayloads = null;
                    // A null payload list stays null here, and an empty list is passed to
                    // buildMarkers instead; a list with no matching payloads also ends up empty.
                    if (payloadsToShow != null) {
                        readyPayloads = new ArrayList<>();
                        for (Payload payload : payloadsToShow) {
                            // Nulls match the same way as for sites: with no selected item, only
                            // payloads whose orderItemId is null are kept.
                            if (Intrinsics.areEqual(payload.orderItemId, selectedOrderItem == null ? null : selectedOrderItem.id)
                                    && TicketFiltersKt.isActive(payload)) {
                                readyPayloads.add(payload);
                            }
                        }
                    }
                    List<MapMarker> markers = markerBuilder.buildMarkers(site, order, readyPayloads == null ? (List) EmptyList.INSTANCE : readyPayloads);
                    OrderDetailsMapFragment orderMapFragment = (OrderDetailsMapFragment) presenter5.view;
                    Objects.requireNonNull(orderMapFragment);
                    MutableStateFlow<List<MapMarker>> markersState = orderMapFragment.markers;
                    List<MapMarker> oldValue = markersState.getValue();
                    // Setting the state flow emits the new markers to its collectors, but a value
                    // equal to the current one is not emitted again.
                    markersState.setValue(markers);
                }
                break;
            }
        }
    }
}
