package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.common.payload.ticket.NonAutoScrollingNestedScrollView;

/**
 * View binding of fragment_customer_tickets (the customer's ticket pager with its map header),
 * made by CustomerTicketsBinder.
 */
public final class ComponentFactory implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout mapLayoutHolder;
    public final ConstraintLayout mapOverlayLayout;
    public final TextView mapOverlayText;
    public final RecyclerView payloadComments;
    public final TextView payloadDeliveredOverlay;
    public final NonAutoScrollingNestedScrollView payloadDetailScrollContainer;
    public final ViewPager2 payloadDetailViewPager;
    public final TouchInterceptingMapView payloadDetailsMap;
    public final TruckIcon truckIcon;

    public ComponentFactory(FrameLayout root, LinearLayout bottomLayout, ConstraintLayout mapLayoutHolder,
            ConstraintLayout mapOverlayLayout, TextView mapOverlayText, RecyclerView payloadComments,
            TextView payloadDeliveredOverlay, NonAutoScrollingNestedScrollView payloadDetailScrollContainer,
            ViewPager2 payloadDetailViewPager, TouchInterceptingMapView payloadDetailsMap, TruckIcon truckIcon) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.mapLayoutHolder = mapLayoutHolder;
        this.mapOverlayLayout = mapOverlayLayout;
        this.mapOverlayText = mapOverlayText;
        this.payloadComments = payloadComments;
        this.payloadDeliveredOverlay = payloadDeliveredOverlay;
        this.payloadDetailScrollContainer = payloadDetailScrollContainer;
        this.payloadDetailViewPager = payloadDetailViewPager;
        this.payloadDetailsMap = payloadDetailsMap;
        this.truckIcon = truckIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
