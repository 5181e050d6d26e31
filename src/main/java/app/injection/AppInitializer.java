/*
 * Lifecycle contract: initialize, release, attach an Application, reset, and receive events keyed
 * by setup and step ids.
 */
package app.injection;

import android.app.Application;

public interface AppInitializer {

    void initialize();

    void release();

    void attachApplication(Application application);

    void reset();

    void onEvent(String setupId, Long stepId);

    final class Defaults {

        public static void onEventDefault(AppInitializer instance, String setupId, Long stepId, int mask, Object handler) {
            // Forwards only the setup id; step id, mask and handler are dropped and null is sent.
            instance.onEvent(setupId, null);
        }
    }
}
