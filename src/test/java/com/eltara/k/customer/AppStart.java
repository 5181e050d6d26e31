package com.eltara.k.customer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;
import java.lang.reflect.Field;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

/**
 * Starts the app as the launcher does, for tests marked {@code @LazyApplication(ON)}: the back-end
 * replacement on this machine, the app's base-URL settings pointed at it, and the device's
 * ANDROID_ID (Robolectric's settings start empty), then the manifest's Application.
 */
final class AppStart {
    private AppStart() {
    }

    static CustomerApplication start(BackendServer backend) throws Exception {
        System.setProperty("eltara.api.url", backend.restBaseUrl());
        System.setProperty("eltara.maps.url", backend.restBaseUrl());
        System.setProperty("eltara.socket.url", backend.socketUrl());
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3a9c2e41d05b86");
        // WorkManager keeps its instance in statics that outlive each test's app; each app starts its own.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return (CustomerApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Lets WorkManager run the app's work in this process. Robolectric leaves the app's process
     * name empty, so WorkManager's in-app scheduler took this for another process and never ran
     * work; name it as a device does, put the device online, and let the scheduler look again.
     */
    static void runWorkHere(CustomerApplication app) throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();
        online(app);
        for (Scheduler scheduler : WorkManagerImpl.getInstance(app).getSchedulers()) {
            if (scheduler instanceof GreedyScheduler) {
                Field inDefaultProcess = GreedyScheduler.class.getDeclaredField("mInDefaultProcess");
                inDefaultProcess.setAccessible(true);
                inDefaultProcess.set(scheduler, null);
            }
        }
    }

    /** Puts Robolectric's device (no network) on Wi-Fi and tells the app's registered network callbacks, as the system does. */
    static void online(CustomerApplication app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
    }
}
