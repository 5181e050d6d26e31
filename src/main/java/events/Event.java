package events;

/**
 * An SDK state event, for example key "sdk_state" with value "built".
 */
public class Event {
    public final String key;
    public final String value;

    public Event(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
