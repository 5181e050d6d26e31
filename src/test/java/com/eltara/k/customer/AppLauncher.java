/*
 * Runs the app's launch path in Robolectric to look at its start screen, rather than as a test.
 * main() checks that the manifest's Application class can be loaded, starts the back-end
 * replacement, points the app's URL properties at it, runs start() through JUnit and exits with 0
 * or 1. start() resumes the launcher activity and follows each activity it starts in turn. It then
 * prints the final screen's view tree and saves a picture of it.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Starts the app as a launcher would, with Robolectric as the Android host: the manifest's
 * Application, then its MAIN/LAUNCHER activity, resumed; the main looper runs for
 * -Dapp.runSeconds (default 3) seconds. Prints the visible texts and view ids of the window and
 * saves a picture of it to target/start.png. The back-end replacement (stubs/backend) runs on
 * this machine and the app's settings eltara.api.url, eltara.socket.url and eltara.maps.url point
 * at it. Not part of the test run; start it with
 *   mvn -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // A device has an ANDROID_ID before any app starts; Robolectric's settings start empty.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3a9c2e41d05b86");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher intent the run fails here; a launcher class missing from the build,
        // by contrast, only prints a note and returns.
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        String name = launch.getComponent().getClassName();
        System.out.println("[start] launcher activity: " + name);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] the launcher activity is not in the build yet (see README, files left out)");
            return;
        }
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
            // Long.getLong reads the app.runSeconds system property, which is 3 when unset; every
            // screen gets this much main-looper time.
            long seconds = Long.getLong("app.runSeconds", 3);
            // The device is on Wi-Fi: the launcher moves on once the network state is known.
            AppStart.online((CustomerApplication) app);
            // idleFor moves the looper clock on by that many seconds, running every post that
            // falls due in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            Activity shown = controller.get();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each activity started by the shown one is built, resumed and idled in turn; the loop
            // stops at the first screen that starts nothing more.
            while (next != null) {
                System.out.println("[start] " + shown.getClass().getSimpleName() + " starts " + next.getComponent());
                Class<? extends Activity> nc = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(nc, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("[start] shown: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            // A fixed 1080 by 1920 pixel measure and layout give the dump and the picture the same
            // known size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            dump(root, "  ");
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // The native graphics mode set on the class is what lets draw put real pixels into the
            // bitmap.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] picture: target/start.png");
        }
    }

    /**
     * Prints one line per visible view, indented two spaces per level: the class name, then #entry
     * name or #hex id, then any text in quotes. A view that is not VISIBLE is skipped together
     * with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id without a resource entry makes getResourceEntryName throw, and the raw id is
            // then printed in hex instead.
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println("[start] " + line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** Entry point for the start profile: runs start() under the Robolectric runner. */
    public static void main(String[] args) throws Exception {
        // Reads the compiled manifest and takes the first application element's android:name; when
        // none is found, the check is skipped and the run goes on.
        String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/aapt/AndroidManifest.xml")));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        if (m.find()) {
            try {
                Class.forName(m.group(1));
            } catch (ClassNotFoundException e) {
                System.out.println("[start] the application class " + m.group(1) + " is not in the build yet (see README, files left out)");
                return;
            }
        }
        // The back end is started and the URL properties are set before JUnit runs, so the app
        // reads them when it starts.
        stubs.backend.BackendServer backend = stubs.backend.BackendServer.start();
        System.setProperty("eltara.api.url", backend.restBaseUrl());
        System.setProperty("eltara.maps.url", backend.restBaseUrl());
        System.setProperty("eltara.socket.url", backend.socketUrl());
        System.out.println("[start] back end: " + backend.restBaseUrl() + ", socket " + backend.socketUrl());
        Result r = JUnitCore.runClasses(AppLauncher.class);
        backend.close();
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Failures are printed first; the exit status is 0 only for a run without failures.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
