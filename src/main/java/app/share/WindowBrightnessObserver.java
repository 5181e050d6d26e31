package app.share;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import network.ViewState;

/**
 * Applies the published screen brightness (0 to 255) to the window while the QR code screen
 * observes it; on leaving, the screen hands the window back to the system's brightness.
 */
public final class WindowBrightnessObserver implements Observer<ViewState<Integer>> {
    public final Window window;

    public WindowBrightnessObserver(Window window) {
        this.window = window;
    }

    @Override
    public void onChanged(ViewState<Integer> state) {
        Integer brightness = state == null ? null : state.getValue();
        // Loading and error states carry no value and leave the window as it is.
        if (brightness != null) {
            setScreenBrightness(this.window, brightness / 255f);
        }
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE (-1) lets the window follow the system's brightness.
     */
    public static void setScreenBrightness(Window window, float brightness) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
    }
}
