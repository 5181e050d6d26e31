/*
 * Holds two tests, each starting the app against a stub back end. The first signs in, clears the
 * sent reports and gives the device an accelerometer. It then sends one strong reading and expects
 * the next screen to be the reporting activity. On that screen a send with no message leaves
 * nothing sent, and a send with a message sends exactly one report and finishes the screen. The
 * second opens the start screen without signing in and polls the InstabugLog tag until the
 * onboarding line shows up.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import com.eltara.k.customer.R;
import com.instabug.bug.SentReports;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.eltara.k.customer.app.ui.StartActivity;
import manager.BugReportingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensorManager;
import stubs.backend.BackendServer;

/** Shaking the device opens the bug report; a report needs a message, and one with a message is sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BugReportTest {

    @Test
    public void aShakeOpensTheBugReportWhichSendsOnlyWithAMessage() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            // SentReports is read through static calls, so it is emptied first; reports left over
            // from another test would otherwise be counted.
            SentReports.clear();
            // Robolectric's device has no accelerometer; give it one, as a phone has, and let the SDK listen again.
            SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            ShadowSensorManager shadowSensors = Shadows.shadowOf(sensors);
            shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            // The sensor is added before the refresh, so the manager finds an accelerometer when
            // it looks again.
            BugReportingManager.getInstance().refresh();
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // The reading of 25 on the y axis is about two and a half times standard gravity (9.81
            // m/s²), enough to count as a shake.
            shadowSensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0f, 25f, 0f}).setTimestamp(1).build());

            Intent report = AppStart.nextScreen(app);
            assertEquals(ReportingContainerActivity.class.getName(), report.getComponent().getClassName());
            ReportingContainerActivity activity = Robolectric.buildActivity(ReportingContainerActivity.class, report).setup().get();
            AppStart.settle(500);

            // The first send has an empty message field.
            AppStart.touch(activity.findViewById(R.id.ibg_report_send));
            AppStart.settle(500);
            // An empty message must send nothing.
            assertTrue(SentReports.getAll().isEmpty());

            ((EditText) activity.findViewById(R.id.ibg_report_message)).setText("The map shows no trucks");
            AppStart.touch(activity.findViewById(R.id.ibg_report_send));
            AppStart.settle(500);
            // Exactly one report is sent, carrying the typed text.
            assertEquals(1, SentReports.getAll().size());
            assertEquals("The map shows no trucks", SentReports.getAll().get(0).message);
            // After a successful send the reporting screen finishes itself.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void theLinesTheAppLogsReachTheBugReportLog() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            // No signedIn call is made here, so the start screen finds no registered user, which
            // is the case that logs the onboarding line.
            Robolectric.buildActivity(StartActivity.class).setup();
            AppStart.online(app);
            AppStart.nextScreen(app);
            boolean logged = false;
            // Polls every 200 ms for up to 5000 ms, so at most 25 rounds, and stops as soon as the
            // line is found.
            for (int waited = 0; waited < 5000 && !logged; waited += 200) {
                AppStart.settle(200);
                logged = ShadowLog.getLogsForTag("InstabugLog").stream().anyMatch(l -> l.msg.contains("User not registered, opening onboarding screen"));
            }
            // The failure message is the whole InstabugLog output, so a failing run shows what was
            // logged instead.
            assertTrue(ShadowLog.getLogsForTag("InstabugLog").toString(), logged);
        }
    }
}
