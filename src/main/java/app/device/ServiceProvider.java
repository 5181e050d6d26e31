package app.device;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device's screen that the SDK's gesture handling asks for.
 */
public final class ServiceProvider {

    private ServiceProvider() {
    }

    /**
     * Whether the screen is in Android's "small" size class.
     */
    public static boolean isSmallScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }
}
