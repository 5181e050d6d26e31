/*
 * Asks ActivityManager whether the system reports low memory.
 */
package util.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.util.InstabugSDKLogger;

public class MemoryUtils {
    /**
     * Reports low memory also when the memory state can't be determined.
     */
    public static boolean isLowMemory(Context context) {
        // Starts as true, so a missing ActivityManager or a thrown error leaves the answer as low
        // memory.
        boolean result = true;

        // A null context also counts as low memory.
        if (context == null) {
            return true;
        }

        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                result = memoryInfo.lowMemory;
            }
        } catch (OutOfMemoryError | Exception e) {
            // OutOfMemoryError is caught as well; the failure is only logged and the method
            // returns true.
            InstabugSDKLogger.e("IB-MemoryUtils", e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "Something went wrong while trying to evaluate isLowMemory", e);
        }

        return result;
    }
}
