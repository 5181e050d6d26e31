/*
 * Lifecycle hooks that a screen calls on its battery presenter.
 */
package app.battery;

public interface BatteryViewCallbacks {
    void register();

    void onHide();

    void unregister();
}
