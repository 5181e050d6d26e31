/*
 * Reacts to one core event for the owning o_2 object. A foreground_status event whose value equals
 * "available" (case ignored) calls the delegate's i with the owner's q state and then f, but only
 * when FeatureSettings reports the foreground is not busy. An invocation event calls only f.
 */
package app.instabug.tasks;

import android.os.Handler;

import java.util.Objects;

import app.events.CoreEvent;
import app.features.FeatureSettings;

public class EventDispatchTask implements Runnable {

    public final com.instabug.library.o_2 core;
    public final CoreEvent event;

    public EventDispatchTask(com.instabug.library.o_2 core, CoreEvent event) {
        this.core = core;
        this.event = event;
    }

    @Override
    public void run() {
        com.instabug.library.o_2 owner = this.core;
        com.instabug.library.InstabugDelegate delegate = owner.r;
        CoreEvent currentEvent = this.event;
        com.instabug.library.ui.onboarding.WelcomeMessage.State welcomeState = owner.q;
        Objects.requireNonNull(delegate);
        String type = currentEvent.type;
        Objects.requireNonNull(type);
        if (!type.equals("foreground_status")) {
            if (type.equals("invocation")) {
                delegate.f();
            }
        } else if (currentEvent.value.equalsIgnoreCase("available") && !FeatureSettings.isForegroundBusy()) {
            delegate.i(welcomeState);
            delegate.f();
        }
        // Removes any still-pending posts of this same runnable from the delegate's handler y, so
        // an event posted more than once is not handled again.
        Handler handler = this.core.r.y;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }
}
