// Stand-in for sdk.whatfix.player.utils.ApplicationUtils (Whatfix SDK; not served): the running
// application's connectivity, the name of the screen segment shown (set by the app; empty until
// then) and running work on the main thread.
package sdk.whatfix.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

public final class ApplicationUtils {
    private static volatile String currentSegmentName = "";

    private ApplicationUtils() {
    }

    public static String getCurrentSegmentName() {
        return currentSegmentName;
    }

    public static void setCurrentSegmentName(String name) {
        currentSegmentName = name == null ? "" : name;
    }

    @SuppressWarnings("deprecation")
    public static boolean isInternetAvailable() {
        Context context = currentApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void runOnUIThread(final Callable<?> work) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    work.call();
                } catch (Exception e) {
                    Log.e("Whatfix", "runOnUIThread", e);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
