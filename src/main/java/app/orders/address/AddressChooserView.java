package app.orders.address;

import androidx.lifecycle.LifecycleOwner;

import app.order.create.Refreshable;

/**
 * Marker for the chooser screen; the presenter casts it to AddressChooserFragment.
 */
public interface AddressChooserView extends Refreshable {

    /**
     * The owner the chooser's observers are bound to (the fragment's view lifecycle).
     */
    LifecycleOwner getViewLifecycleOwnerOrNull();

    /**
     * Shows the map child again (pops the address list when it is on the child back stack).
     */
    void showMapFragment();
}
