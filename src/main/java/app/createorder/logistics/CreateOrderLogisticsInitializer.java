/*
 * Configures a GoogleMap that arrives as the single argument once it is ready. It pads the map,
 * with zero top padding, the left and right edges using the small padding dimension and the bottom
 * using the regular one. It turns off the compass and the my-location layer, then installs a click
 * listener tied to the same fragment. The fragment's resources are read on every invocation, so
 * the fragment must still be attached when the map is delivered.
 */
package app.createorder.logistics;

import com.google.android.gms.maps.GoogleMap;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * Applies padding and options to the holder received once the fragment is created.
 */
public final class CreateOrderLogisticsInitializer
        extends Lambda implements Function1 {

    public final CreateOrderLogisticsFragment fragment;

    public CreateOrderLogisticsInitializer(final CreateOrderLogisticsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object receiver) {
        GoogleMap cameraState = (GoogleMap) receiver;
        int bottomPadding = fragment.getResources()
                .getDimensionPixelSize(R.dimen.padding);
        int horizontalPadding = fragment.getResources()
                .getDimensionPixelSize(R.dimen.paddingSmall);

        cameraState.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        cameraState.getUiSettings().setCompassEnabled(false);
        cameraState.setMyLocationEnabled(false);
        CreateOrderLogisticsFragment fragment = this.fragment;
        // The map-click callback is registered last, after padding, compass and location options
        // are already applied.
        LogisticsMapClickListener callback = new LogisticsMapClickListener(fragment);
        cameraState.setOnMapClickListener(callback);
        return Unit.INSTANCE;
    }
}
