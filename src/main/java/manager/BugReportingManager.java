package manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.util.InstabugSDKLogger;

import invocation.InvocationManager;
import invocation.Invoker;

/**
 * Holds the shake detector that opens the bug report, and refreshes the reporting state after a
 * setting changed.
 */
public class BugReportingManager {

    private static BugReportingManager instance;

    public final ShakingDetector shakingDetector = new ShakingDetector();

    public static synchronized BugReportingManager getInstance() {
        if (instance == null) {
            instance = new BugReportingManager();
        }
        return instance;
    }

    /**
     * Shaking invokes the report only while bug reporting is enabled, and is listened to only when
     * the SDK was built with the shake invocation event.
     */
    public void refresh() {
        shakingDetector.enabled = InstabugCore.isFeatureEnabled(Feature.BUG_REPORTING);
        if (shakingDetector.enabled && Instabug.getInvocationEvents().contains(InstabugInvocationEvent.SHAKE)) {
            shakingDetector.start(Instabug.getApplicationContext());
        } else {
            shakingDetector.stop();
        }
        InstabugSDKLogger.d("BugReportingManager", "refresh: shaking " + (shakingDetector.enabled ? "on" : "off"));
    }

    /**
     * The acceleration above which a shake counts: a reading whose acceleration exceeds gravity by
     * more than threshold / 100 m/s² is a shake. A shake runs the current invoker, at most once a
     * second.
     */
    public static class ShakingDetector implements SensorEventListener {
        public int threshold = 350;
        public boolean enabled = true;
        private SensorManager sensorManager;
        private long lastShake;

        public void setShakingThreshold(int threshold) {
            this.threshold = threshold;
        }

        /** Listens to the accelerometer, when the device has one; a second start does nothing. */
        public synchronized void start(Context context) {
            if (sensorManager != null || context == null) {
                return;
            }
            SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null && manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)) {
                sensorManager = manager;
            }
        }

        public synchronized void stop() {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!enabled || event.values == null || event.values.length < 3) {
                return;
            }
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            double overGravity = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            long now = SystemClock.elapsedRealtime();
            if (overGravity * 100 > threshold && (lastShake == 0 || now - lastShake > 1000)) {
                lastShake = now;
                Invoker invoker = InvocationManager.getInstance().currentInvoker.get();
                if (invoker != null) {
                    invoker.invoke(null);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
