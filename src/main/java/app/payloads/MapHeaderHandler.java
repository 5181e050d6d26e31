package app.payloads;

/**
 * The presenter side of the map header: what MapHeaderPresenter is to the screen's map blocks.
 */
public interface MapHeaderHandler {
}
