/*
 * Display operations that PlugSoundPresenter drives as the power state changes.
 */
package app.battery;

public interface BatteryDialogView {
    void dismissNotice();

    boolean hasWindowFocus();

    void showPluggedState();

    void showLowBattery();

    void showUnpluggedState();

    void showOkayState();
}
