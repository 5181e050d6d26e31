/*
 * Builds the order-options bottom sheet: it inflates the dialog layout, attaches a click action to
 * each of three TextViews, and starts observing the interactor's order-details state. In
 * onViewCreated, the fragment reads the presenter's view field and casts it back to this class.
 * All view lookups then go through that instance's id-to-view cache. The cache is emptied in
 * onDestroyView and clearViewCache, so no View from a destroyed hierarchy is handed out again.
 */
package com.eltara.k.customer.orders.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.activity.OrderOptionsStateObserver;

import app.orders.options.CancelOrderAction;
import app.orders.options.DetailsClickAction;
import app.orders.options.OrderOptionsContract;
import app.orders.options.OrderOptionsPresenter;
import app.orders.options.OrderOptionsView;
import app.orders.options.RescheduleOrderAction;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOptionsBottomSheetDialogFragment extends DaggerBottomSheetDialogFragment
        implements OrderOptionsView {

    /**
     * This is set from outside the class, since nothing here assigns it, and getPresenter fails
     * until it is set.
     */
    public OrderOptionsContract presenter;
    /**
     * Maps a layout id to the View it was resolved to. Only successful lookups are stored, and the
     * map is emptied when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Throws UninitializedPropertyAccessException naming "presenter" when the field is still null,
     * rather than returning null.
     */
    public final OrderOptionsContract getPresenter() {
        OrderOptionsContract orderOptionsContract = this.presenter;
        if (orderOptionsContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return orderOptionsContract;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_order_options, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Both casts throw ClassCastException unless the presenter is an OrderOptionsPresenter and
        // its view field holds an instance of this fragment class.
        OrderOptionsPresenter orderOptionsPresenter = (OrderOptionsPresenter) getPresenter();
        OrderOptionsBottomSheetDialogFragment orderOptionsBottomSheetDialogFragment = (OrderOptionsBottomSheetDialogFragment) orderOptionsPresenter.view;
        TextView duplicateOrder = (TextView) orderOptionsBottomSheetDialogFragment._$_findCachedViewById(R.id.duplicateOrder);
        // A lookup returns null when the inflated layout lacks the id, and then that option simply
        // gets no click action.
        if (duplicateOrder != null) {
            ExtensionKt.setOnClick(duplicateOrder, new DetailsClickAction(orderOptionsBottomSheetDialogFragment));
        }

        TextView rescheduleOrder = (TextView) orderOptionsBottomSheetDialogFragment._$_findCachedViewById(R.id.rescheduleOrder);
        if (rescheduleOrder != null) {
            ExtensionKt.setOnClick(rescheduleOrder, new RescheduleOrderAction(orderOptionsBottomSheetDialogFragment));
        }

        TextView cancelOrder = (TextView) orderOptionsBottomSheetDialogFragment._$_findCachedViewById(R.id.cancelOrder);
        if (cancelOrder != null) {
            ExtensionKt.setOnClick(cancelOrder, new CancelOrderAction(orderOptionsBottomSheetDialogFragment));
        }

        // The view lifecycle owner is used, not the fragment itself. LiveData therefore drops the
        // observer once the view is destroyed, and a recreated view registers a new one.
        LiveData state = orderOptionsPresenter.interactor.orderDetailsState;
        LifecycleOwner w = ((OrderOptionsBottomSheetDialogFragment) orderOptionsPresenter.view).getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(w, "viewLifecycleOwner");
        state.observe(w, new OrderOptionsStateObserver(orderOptionsPresenter));
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * On a cache miss it searches the current root view and stores only non-null hits. Before
     * onCreateView, or for an id the layout lacks, it returns null and caches nothing, so the next
     * call searches again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
