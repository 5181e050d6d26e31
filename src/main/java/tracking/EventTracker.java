package tracking;

/**
 * Tracks the user events that surveys target.
 */
public class EventTracker {
}
