package events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the user events logged in this session, by event name.
 */
public final class EventLogger {

    private static final EventLogger INSTANCE = new EventLogger();

    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Counts one more occurrence of the event.
     */
    public void logEvent(String eventName) {
        counts.merge(eventName, 1, Integer::sum);
    }

    /**
     * How often the event was logged. Survey conditions read it through reflection under this
     * name.
     */
    private Integer b(String eventName) {
        Integer count = counts.get(eventName);
        return count == null ? 0 : count;
    }
}
