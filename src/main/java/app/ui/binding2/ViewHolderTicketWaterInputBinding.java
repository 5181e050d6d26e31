/*
 * Holds the views of a ticket's delivery location row: a TouchInterceptingMapView, the address
 * text and a MaterialButton for navigation. The constructor only stores these, so any map
 * lifecycle or click handling stays with the code that uses the fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Delivery location row of a ticket: map, address and navigation button.
 */
public final class ViewHolderTicketWaterInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TouchInterceptingMapView addressMap;
    public final TextView addressText;
    public final MaterialButton navigationButton;

    public ViewHolderTicketWaterInputBinding(ConstraintLayout rootView, TouchInterceptingMapView addressMap, TextView addressText, MaterialButton navigationButton) {
        this.rootView = rootView;
        this.addressMap = addressMap;
        this.addressText = addressText;
        this.navigationButton = navigationButton;
    }

    /**
     * Returns the root ConstraintLayout given first.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
