package condition;

/**
 * Holder of the condition contract used by phone input checks.
 */
public final class Conditions {

    /**
     * A yes/no check evaluated on demand.
     */
    public interface Condition {
        boolean evaluate();
    }

    private Conditions() {
    }
}
