package app.ui.clicks;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Ignores a click on a view that comes within {@code debounceMillis} of the previous click on the same view.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public final long debounceMillis = 1000;
    /**
     * Weak keys let views that are no longer referenced be collected without their entries being
     * cleared.
     */
    public Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public abstract void onClicked(View v);

    @Override
    public void onClick(View v) {
        Long lastClickTime = lastClickTimes.get(v);
        long clickTime = SystemClock.uptimeMillis();
        // Ignored clicks also reset the time, so clicks less than a second apart never reach
        // onClicked.
        lastClickTimes.put(v, clickTime);
        if (lastClickTime == null || clickTime - lastClickTime > debounceMillis){
            onClicked(v);
        }
    }

}
