/*
 * Base predicate that decides whether the Context held in target has enough available system
 * memory. Subclasses supply check and call isMemoryAvailable with a byte count.
 */
package app.predicate;

import android.app.ActivityManager;
import android.content.Context;

import core.Predicate;

import app.logging.Logger2;

public abstract class MemoryAvailablePredicate extends Predicate {
    public MemoryAvailablePredicate() {
        super(3);
    }

    public boolean isMemoryAvailable(long requiredBytes) {
        Context context = (Context) this.target;
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            long usableBytes = 0;
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                // Only 70% of the available memory counts as usable
                usableBytes = (memoryInfo.availMem * 70) / 100;
            }
            // The comparison is strict: with 1,000,000 bytes available the usable figure is
            // 700,000, so a request of 700,000 fails. Without an ActivityManager the usable figure
            // stays 0.
            return requiredBytes < usableBytes;
        }
        Logger2.i("MemoryAvailablePredicate", "isMemoryAvailable is returning false due to a null context reference");
        return false;
    }
}
