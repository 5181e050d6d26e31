package app.addressmap;

/**
 * The address map screen as its presenter sees it; the presenter reaches the fragment by casting.
 */
public interface AddressMapView {
}
