package app.orders.address;

import app.order.create.Refreshable;

/**
 * Marker for the chooser screen; the presenter casts it to AddressChooserFragment.
 */
public interface AddressChooserView extends Refreshable {
}
