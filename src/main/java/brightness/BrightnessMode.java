/*
 * Modes that decide where BrightnessViewModel takes its published brightness from.
 */
package brightness;

public enum BrightnessMode {
    SYSTEM,
    APPLICATION,
    SCREEN
}
