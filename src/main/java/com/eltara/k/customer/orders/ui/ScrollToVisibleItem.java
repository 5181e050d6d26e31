/*
 * Finds the order date shown near the top of the orders list and reports it to a callback. It
 * walks the RecyclerView's children from the first one down to the first child whose bottom edge
 * is at least 120 dp from the top of the list. It then turns that child's index into an adapter
 * position by adding the layout manager's first visible position. Each invoke calls the callback
 * exactly once, with the row's LocalDate when the row is a DatedOrderItem and with null in every
 * other case.
 */
package com.eltara.k.customer.orders.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.order.list.DatedOrderItem;
import app.order.list.OrderListRow;

import org.threeten.bp.LocalDate;

/**
 * Used as a zero-argument function: OrdersFragment calls invoke directly or posts it to the list's
 * message queue to run after layout.
 */
public final class ScrollToVisibleItem extends Lambda implements Function0 {
    public final OrdersFragment fragment;
    public final LinearLayoutManager manager;
    public final Function1<LocalDate, Unit> callback;

    public ScrollToVisibleItem(OrdersFragment ordersFragment, LinearLayoutManager linearLayoutManager, Function1<? super LocalDate, Unit> function1) {
        super(0);
        this.fragment = ordersFragment;
        this.manager = linearLayoutManager;
        this.callback = (Function1<LocalDate, Unit>) function1;
    }

    @Override
    public Object invoke() {
        ViewGroup list = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.R.id.orderListRecyclerView);
        // A missing RecyclerView counts as zero children, and the callback then receives null.
        if ((list == null ? 0 : list.getChildCount()) > 0) {
            RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.R.id.orderListRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "orderListRecyclerView");
            View child = ViewGroupKt.get(recyclerView, 0);
            int i = 0;
            // Skip children whose bottom edge lies less than 120dp below the top of the list
            while (true) {
                Objects.requireNonNull(fragment);
                float bottom = child.getY() + child.getHeight();
                Context context = child.getContext();
                // With a density of 2, the limit is 240 px. For children with bottoms at 100, 230
                // and 400 px, the loop stops at index 2. With no Context the limit is 0, so the
                // loop stops at the first child.
                if ((bottom < (context == null ? 0.0F : ExtensionKt.dpToPx(context, 120)) ? 1 : 0) == 0) {
                    break;
                }
                int nextVisibleIndex = i + 1;
                ViewGroup nc = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.R.id.orderListRecyclerView);
                Intrinsics.checkNotNullExpressionValue(nc, "orderListRecyclerView");
                // When every child ends above the limit, the walk stops on the last child instead
                // of running past the end.
                if (nextVisibleIndex >= nc.getChildCount()) {
                    break;
                }
                RecyclerView next = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.R.id.orderListRecyclerView);
                Intrinsics.checkNotNullExpressionValue(next, "orderListRecyclerView");
                child = ViewGroupKt.get(next, nextVisibleIndex);
                i = nextVisibleIndex;
            }
            OrderListAdapter orderListAdapter = fragment.orderListAdapter;
            OrderListRow item;
            if (orderListAdapter == null) {
                item = null;
            } else {
                // For example, if the first visible position is 10 and the walk stopped at i = 2,
                // the adapter is asked for item 12. A null adapter yields no item.
                item = orderListAdapter.getItemAt(manager.findFirstVisibleItemPosition() + i);
            }
            DatedOrderItem datedOrderItem;
            if (item instanceof DatedOrderItem) {
                datedOrderItem = (DatedOrderItem) item;
            } else {
                datedOrderItem = null;
            }
            Unit result;
            if (datedOrderItem == null) {
                result = null;
            } else {
                callback.invoke(datedOrderItem.getLocalDate());
                result = Unit.INSTANCE;
            }
            // Rows that are not DatedOrderItem, and a missing adapter, both lead here, so the
            // callback still fires once with null.
            if (result == null) {
                callback.invoke(null);
            }
        } else {
            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
