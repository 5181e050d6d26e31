// Stand-in for sdk.whatfix.common.utils.DisplayUtils (Whatfix SDK; not served): the screen size
// in pixels and dp conversion, from the system's display metrics.
package sdk.whatfix.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWidthPx() {
        return metrics().widthPixels;
    }

    public static int getHeightPx() {
        return metrics().heightPixels;
    }

    public static float dpToPx(float dp) {
        return dp * metrics().density;
    }
}
