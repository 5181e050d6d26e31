package app.createorder.logistics;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

/**
 * Map-click callback of the logistics screen's map (kind 21 of the merged CallbackDispatcher,
 * moved out as it was). A tap on the map opens the address chooser as the address row does.
 */
public final class LogisticsMapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    public final Object target;

    public LogisticsMapClickListener(CreateOrderLogisticsFragment logisticsFragment) {
        target = logisticsFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
                {
                    CreateOrderLogisticsFragment logisticsFragment = (CreateOrderLogisticsFragment) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logisticsFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "it");
                    ((LogisticsPresenter) logisticsFragment.getLogisticsPresenter()).onAddressClicked();
                    return;
                }
    }
}
