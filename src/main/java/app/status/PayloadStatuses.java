package app.status;

import app.model3.BatchStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Groups of payload statuses. A load can be signed for once the truck is on site: while it is on
 * site, pouring, or delivered.
 */
public final class PayloadStatuses {
    public static final PayloadStatuses INSTANCE = new PayloadStatuses();

    public static final List<BatchStatus> SIGNATURE_STATUSES = Collections.unmodifiableList(
            Arrays.asList(BatchStatus.ON_SITE, BatchStatus.POURING, BatchStatus.DELIVERED));

    private PayloadStatuses() {
    }
}
