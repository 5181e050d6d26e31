package com.eltara.k.customer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.di3.AppComponent;
import com.eltara.k.customer.app.ui.StartActivity;
import app.preferences.AcceptedTermsPreference;
import app.preferences.OfflinePayloadDataPreference;
import app.preferences.ActivatedPreference;
import app.preferences.PreferencesStore;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import network.ViewState;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;
import java.lang.reflect.Field;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.Robolectric;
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
        // The payload cache falls back to one shared default map (see its preference), which outlives each test's app too.
        OfflinePayloadDataPreference.INSTANCE.defaultValue.clear();
        return (CustomerApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs a suspending call off the main thread while the main looper runs, and returns its result. */
    static Object await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> call) throws Exception {
        Future<Object> result = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
        while (!result.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** Collects the flow off the main thread while the main looper runs (the app posts live-data values to it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> ViewState<T> last(Flow<ViewState<T>> flow) throws Exception {
        Future<Object> collected = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList((Flow) flow, new ArrayList(), cont)));
        while (!collected.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<ViewState<T>> states = (List<ViewState<T>>) collected.get();
        return states.get(states.size() - 1);
    }

    /** A device that signed in earlier as the back end's user-1 and accepted the terms. */
    static void signedIn(CustomerApplication app, BackendServer backend) {
        AppComponent component = app.getAppComponent();
        PreferencesStore preferences = component.preferencesStoreProvider.get();
        preferences.save(ActivatedPreference.INSTANCE, true);
        preferences.save(AcceptedTermsPreference.INSTANCE, true);
        component.authComponentsProvider.get().authProvider.setAuthV1(backend.store().issueTokenFor("user-1"));
        // Robolectric creates no service for bindService; the screens get the socket service's own binder, as from the system.
        Intent bind = new Intent(app, CustomerSocketService.class);
        IBinder binder = Robolectric.buildService(CustomerSocketService.class, bind).create().get().onBind(bind);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CustomerSocketService.class), binder);
    }

    /** Runs the main looper for a while, so that the app's posts and background work land. */
    static void settle(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 20) {
            // The clock moves on as the time passes, so that delayed posts land as on a device.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Opens the launcher, which checks the device in (loading the user and their site filter); returns the screen it opens next. */
    static Intent checkIn(CustomerApplication app) throws InterruptedException {
        Robolectric.buildActivity(StartActivity.class).setup();
        online(app);
        return nextScreen(app);
    }

    /** Starts the app on a signed-in device, checks it in through the launcher, then opens the screen and lets it load. */
    static <A extends Activity> A openSignedIn(BackendServer backend, Class<A> screen, Function<Context, Intent> intent) throws Exception {
        CustomerApplication app = start(backend);
        signedIn(app, backend);
        checkIn(app);
        A activity = Robolectric.buildActivity(screen, intent == null ? null : intent.apply(app)).setup().get();
        online(app);
        settle(3000);
        return activity;
    }

    /** The next screen that the app started, waiting up to 10 s for it. */
    static Intent nextScreen(CustomerApplication app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Taps the shown view whose text is this, ignoring case, as the user does; fails listing the shown texts. */
    static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        org.junit.Assert.assertTrue(texts(root).toString(), view != null);
        touch(view);
    }

    /**
     * A finger's tap (down, then up) at the middle of the view, handed to its window's root as the
     * system does: whatever lies there takes it, so a view of no size, or covered, is not tapped.
     * The view is first scrolled into the views that scroll it, as the user would scroll to it.
     */
    static void touch(View view) throws InterruptedException {
        scrollTo(view);
        org.junit.Assert.assertTrue("not shown, or of no size: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /** Scrolls the views that scroll this view until it stands within them, as the user scrolls to it. */
    static void scrollTo(View view) throws InterruptedException {
        for (View scroller = view; scroller.getParent() instanceof View; ) {
            scroller = (View) scroller.getParent();
            int[] at = new int[2], scrollerAt = new int[2];
            view.getLocationInWindow(at);
            scroller.getLocationInWindow(scrollerAt);
            int top = at[1] - scrollerAt[1], bottom = top + view.getHeight() - scroller.getHeight();
            if (scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)) {
                scroller.scrollBy(0, top < 0 ? top : Math.max(0, Math.min(top, bottom)));
                settle(100);
            }
        }
    }

    /** A finger's sideways drag across the middle of the view's shown part, from and to these shares of its width, in small steps. */
    static void swipe(View view, float from, float to) throws InterruptedException {
        scrollTo(view);
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.left + shown.width() * from, y = shown.exactCenterY(), dx = shown.width() * (to - from);
        long down = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 10, android.view.MotionEvent.ACTION_MOVE, x + dx * step / 20, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 210, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        settle(500);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equalsIgnoreCase(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text that the views under root show. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(String.valueOf(((TextView) root).getText()));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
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
