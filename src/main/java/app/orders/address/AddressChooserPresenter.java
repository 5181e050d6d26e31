package app.orders.address;

/**
 * Presenter of the address chooser screen as the fragment holds it; the fragment casts it to the
 * implementation for every call.
 */
public interface AddressChooserPresenter {
}
