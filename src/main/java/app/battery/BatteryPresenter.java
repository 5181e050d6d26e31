package app.battery;

/**
 * The presenter of the battery status dialog; the dialog reaches its receiver side by casting.
 */
public interface BatteryPresenter {
}
