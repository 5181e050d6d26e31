/*
 * Shows current orders in the order_list layout, and its createIntent targets
 * ArchiveOrdersActivity, mirroring ArchiveOrdersFragment, which points back to
 * CurrentOrdersActivity. It is also declared as an AnnouncementsListener. The presenter must be
 * assigned before getPresenter is used, and views found by id are cached against the current
 * fragment view until onDestroyView clears them.
 */
package com.eltara.k.customer.orders.ui.current;

import android.content.Intent;
import android.view.View;

import app.annotation.IntValueAnnotation;
import app.annotation.IntValueMarker;

import announcements.AnnouncementsListener;

import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.orders.ui.OrdersListContract;

@IntValueAnnotation(com.eltara.k.customer.R.layout.order_list)
@IntValueMarker(com.eltara.k.customer.R.string.kMCapp_menu_orders)
public final class CurrentOrdersFragment extends OrdersFragment implements AnnouncementsListener {
    /**
     * Assigned from outside; reading it through getPresenter while it is null throws.
     */
    public OrdersListContract presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public Intent createIntent() {
        // FLAG_ACTIVITY_SINGLE_TOP makes an ArchiveOrdersActivity already on top receive the
        // intent rather than be created again.
        Intent addFlags = new Intent(requireActivity(), ArchiveOrdersActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(activity, Archive\u2026FLAG_ACTIVITY_SINGLE_TOP)");
        return addFlags;
    }

    @Override
    public OrdersListContract getPresenter() {
        OrdersListContract ordersListContract = this.presenter;
        if (ordersListContract != null) {
            return ordersListContract;
        }
        // Always throws, so the following return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache must be emptied here, or it would hand out views that belong to the destroyed
        // layout.
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Without a current view the lookup is null and the cache is left unchanged.
            View findViewById = view2 == null ? null : view2.findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
