package app.ssd;

/**
 * Presenter of the SSD-weights screen; SSDPresenter is the implementation the fragment starts.
 */
public interface PayloadPresenter {
    void fetchAndObserveSSDValues();
}
