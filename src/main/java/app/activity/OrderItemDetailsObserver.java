/*
 * Fills the order item fragment's list with the rows of the one order item whose id matches the
 * fragment's argument, each time the order details state changes. For each state with a value, it
 * finds that item and takes its listItems, or an empty list. On the first emission it builds an
 * adapter, attaches it and a LinearLayoutManager to the orderDetailsItems RecyclerView, and stores
 * it on the fragment. Later emissions only submit the rows to that stored adapter. The fragment's
 * view must exist by then, because creating the adapter reads the view lifecycle owner and looks
 * up cached views.
 */
package app.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import adapters.BindingDelegate;
import app.orderdetails.*;
import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;
import app.orders.actions.ItemActionListener;
import app.orders.actions.OrderItemActionHandler;
import network.ViewState;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Shows the rows of one order item on its details page. (Taken out of the shared MultiTypeObserver, where it was kind 18.)
 */
public final class OrderItemDetailsObserver implements Observer {
    /**
     * The handler whose view field holds the OrderDetailOrderItemFragment being filled. It is kept
     * as Object and cast back in onChanged.
     */
    public final Object target;
    /**
     * The constructor always sets 18, so onChanged only ever runs case 18.
     */
    public final int kind;

    public OrderItemDetailsObserver(OrderItemActionHandler target) { this.target = target; this.kind = 18; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 18: {
                OrderItemActionHandler handler = (OrderItemActionHandler) this.target;
                ViewState itemResult = (ViewState) data;
                // A null state, or a state whose value is null, leaves the list exactly as it was:
                // nothing is submitted or cleared.
                if (itemResult != null) {
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) itemResult.getValue();
                    if (orderDetails != null) {
                        OrderDetailOrderItemFragment itemFragment = (OrderDetailOrderItemFragment) handler.view;
                        // Throws NullPointerException if the handler has no view attached.
                        Objects.requireNonNull(itemFragment);
                        Object parsedArgument = null;
                        // Picks the item named by the fragment's ORDER_ITEM_ID_KEY argument. With
                        // no match, or no arguments, the list is emptied.
                        Iterator<OrderDetailsOrderItemUiObject> iterator = orderDetails.orderItemUiObjects.iterator();
                        while (iterator.hasNext()) {
                            OrderDetailsOrderItemUiObject item = iterator.next();
                            String itemId = item.orderItem.id;
                            // The arguments are read again for each item. With a null bundle the
                            // id is compared with null, and Intrinsics.areEqual treats two nulls
                            // as equal, so an item whose own id is null would match.
                            Bundle arguments = itemFragment.getArguments();
                            if (Intrinsics.areEqual(itemId, arguments == null ? null : arguments.getString("ORDER_ITEM_ID_KEY"))) {
                                parsedArgument = item;
                                break;
                            }
                        }
                        OrderDetailsOrderItemUiObject itemToRender = (OrderDetailsOrderItemUiObject) parsedArgument;
                        List items = null;
                        if (itemToRender != null) { items = itemToRender.listItems; }
                        // EmptyList stands in for a missing item, so the adapter is always handed
                        // a non-null list.
                        if (items == null) { items = EmptyList.INSTANCE; }
                        CommonBindingListAdapter adapter = itemFragment.adapter;
                        // An existing adapter only receives the new rows. The row delegates and
                        // layout manager are set once, when it is created.
                        if (adapter != null) {
                            adapter.submitItems(items, false);
                        }
                        if (adapter == null) {
                            ItemActionListener actionListener = itemFragment.getActionListener();
                            LifecycleOwner viewLifecycle = itemFragment.getViewLifecycleOwner();
                            // The adapter keeps this delegate array from the moment it is created.
                            // A row type that appears in listItems must have its delegate listed
                            // here.
                            BindingDelegate[] delegates = { SimpleHeaderItem.FACTORY, DateListItem.DELEGATE, OrderedByItem.FACTORY,
                                    BulletItem.FACTORY, SubBulletItem.FACTORY, OrderDetailsAdditionalInformationItem.DELEGATE, OrderDetailsLoadingItem.DELEGATE,
                                    OrderDetailsMapItem.FACTORY, PouringPerformanceHeader.FACTORY, PouringPerformanceItem.FACTORY, PayloadVehicleHeader.FACTORY,
                                    PayloadVehicleItem.FACTORY, PayloadVehicleFooter.FACTORY, app.order.list.OrderItemListItem.Companion };
                            adapter = new CommonBindingListAdapter<>(items, actionListener, viewLifecycle, delegates);
                            // Both lookups below fetch the same R.id.orderDetailsItems view
                            // through the fragment's view cache.
                            RecyclerView recyclerView = (RecyclerView) itemFragment.findCachedViewById(R.id.orderDetailsItems);
                            recyclerView.setAdapter(adapter);
                            RecyclerView view = (RecyclerView) itemFragment.findCachedViewById(R.id.orderDetailsItems);
                            Context context = itemFragment.getContext();
                            // A LinearLayoutManager built from only a context stacks the rows
                            // vertically.
                            view.setLayoutManager(new LinearLayoutManager(context));
                        }
                        // The adapter is stored back so the next emission reuses it instead of
                        // creating another.
                        itemFragment.adapter = adapter;
                    }
                }
                break;
            }
        }
    }
}
