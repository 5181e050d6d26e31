/*
 * Memory predicate sized either from a string's length or from an explicit byte count. A size of
 * 0, including a null string, passes at once; otherwise a 100-character string asks for 100 * 2 +
 * 40 = 240 bytes.
 */
package app.predicate;

public class MemoryRequiredPredicate extends MemoryAvailablePredicate {
    public final long sizeBytes;

    public MemoryRequiredPredicate(String text) {
        sizeBytes = text != null ? text.length() : 0L;
    }

    public MemoryRequiredPredicate(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public boolean check() {
        long size = this.sizeBytes;
        if (size == 0) {
            return true;
        }
        // Two bytes per character plus a fixed overhead
        return isMemoryAvailable((size * 2) + 40);
    }
}
