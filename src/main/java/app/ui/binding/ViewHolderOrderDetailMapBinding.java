/*
 * Gives typed access to the map row of the order details: a TouchInterceptingMapView, the address
 * text and an OutlinedTextView for the coordinates. The constructor only stores these references
 * and getRoot returns the row's ConstraintLayout, so any map setup happens in the code that uses
 * this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.common.order.map.TouchInterceptingMapView;

import androidx.viewbinding.ViewBinding;

/**
 * Map row of the order details with address and coordinates.
 */
public final class ViewHolderOrderDetailMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView address;
    public final OutlinedTextView coordinates;
    public final TouchInterceptingMapView mapView;

    public ViewHolderOrderDetailMapBinding(ConstraintLayout rootView, TextView address, OutlinedTextView coordinates, TouchInterceptingMapView mapView) {
        this.rootView = rootView;
        this.address = address;
        this.coordinates = coordinates;
        this.mapView = mapView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
