/*
 * Reports whether a status is terminal: true only for DELIVERED, CANCELLED or RECALLED, and false
 * for every other status and for null.
 */
package app.model3;

public final class BatchStatuses {
    public static boolean isTerminal(BatchStatus status) {
        return status == BatchStatus.DELIVERED || status == BatchStatus.CANCELLED
                || status == BatchStatus.RECALLED;
    }
}
