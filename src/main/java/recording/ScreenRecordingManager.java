package recording;

/**
 * Keeps the screen recording options of the bug report.
 */
public class ScreenRecordingManager {

    private static ScreenRecordingManager instance;

    public ScreenRecordingState state = new ScreenRecordingState(true, true, true);

    public static synchronized ScreenRecordingManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingManager();
        }
        return instance;
    }
}
