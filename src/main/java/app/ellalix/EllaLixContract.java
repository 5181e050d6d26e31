package app.ellalix;

/**
 * Presenter side of the share chooser; EllaLixPresenter is the only implementation and the
 * chooser's actions cast to it.
 */
public interface EllaLixContract {
}
