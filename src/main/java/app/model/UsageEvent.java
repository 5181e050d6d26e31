package app.model;

/**
 * Usage record stored per key: how many times it was counted and when it last happened, in
 * epoch milliseconds (0 when unknown).
 */
public class UsageEvent {
    public final String key;
    public final int count;
    public final long timestamp;

    public UsageEvent(String key, int count, long timestamp) {
        this.key = key;
        this.count = count;
        this.timestamp = timestamp;
    }
}
