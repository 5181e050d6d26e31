package app.battery;

/**
 * The battery status dialog as its presenter sees it; the presenter reaches the dialog by casting.
 */
public interface BatteryStatusView {
}
