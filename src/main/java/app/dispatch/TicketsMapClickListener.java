/*
 * Handles a tap on the ticket screen's map by opening the order details map for the order and
 * order item held by the header presenter's view model. The tapped coordinates are checked for
 * null but not otherwise used. The fragment is reached through the presenter's view, and the
 * details screen is shown through the hosting BaseActivity.
 */
package app.dispatch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;
import app.payloads.MapHeaderPresenter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import java.util.Objects;

import mapheader.MapHeaderView;

/**
 * A tap on the ticket screen's map header (moved out of CallbackDispatcher, selector 24).
 */
public final class TicketsMapClickListener implements GoogleMap.OnMapClickListener {
    /**
     * Stored as Object and cast back in onMapClick; the cast holds because the constructor accepts
     * only a CustomerTicketsFragment.
     */
    public final Object target;

    public TicketsMapClickListener(CustomerTicketsFragment ticketsFragment) {
        target = ticketsFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
                    CustomerTicketsFragment ticketsFragment = (CustomerTicketsFragment) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "it");
                    // Throws ClassCastException if the fragment's map header presenter is not a
                    // MapHeaderPresenter.
                    MapHeaderPresenter presenter = (MapHeaderPresenter) ticketsFragment.getMapHeaderPresenter();
                    MapHeaderView mapView = presenter.view;
                    // Both ids come from the same view model, and each must be non-null or the
                    // checks below throw before anything is shown.
                    String orderId = presenter.viewModel.getOrderIds().orderId;
                    String orderItemId = presenter.viewModel.getOrderIds().orderItemId;
                    // The presenter's view is cast back to CustomerTicketsFragment, so it must be
                    // that type, and it need not be the same fragment as target.
                    Fragment fragment = (CustomerTicketsFragment) mapView;
                    Objects.requireNonNull(fragment);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderItemId, "orderItemId");
                    // getActivity returns null when the fragment is detached. In that case, or
                    // when the activity is not a BaseActivity, the tap does nothing.
                    FragmentActivity activity = fragment.getActivity();
                    BaseActivity baseActivity;
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        baseActivity.showFragment(OrderDetailsMapFragment.Companion.newInstance(orderId, orderItemId));
                    }
                    return;
    }

}
