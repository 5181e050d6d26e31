/*
 * Brightness contract: a write-permission check, mode switching, and an observable brightness
 * value with a setter.
 */
package brightness;

import androidx.lifecycle.LiveData;

import network.ViewState;

public interface BrightnessController {
    boolean canWriteSettings();
    void setMode(BrightnessMode mode);

    LiveData<ViewState<Integer>> getBrightness();
    void setBrightness(int brightness);
}
