/*
 * Lazily creates and caches one bus for screen recording events, and getInstance returns it while
 * the static field stays non-null.
 */
package app.eventbus;

import com.instabug.library.internal.video.ScreenRecordingService;

/**
 * Event bus for screen recording events.
 */
public class ScreenRecordingEventBus extends EventBus<ScreenRecordingService.a_2> {

    public static ScreenRecordingEventBus instance = null;

    public static ScreenRecordingEventBus getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingEventBus();
        }
        return instance;
    }
}
