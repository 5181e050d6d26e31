package data.disposal;

/**
 * The kinds of stored data the SDK removes once they are older than the kind's maximum age.
 */
@Deprecated
public enum DisposalCategory {
    /** Rows of users not seen for 90 days. */
    USER_DATA(90L * 24 * 60 * 60 * 1000);

    private final long maxAge;

    DisposalCategory(long maxAge) {
        this.maxAge = maxAge;
    }

    /** In milliseconds. */
    public long getMaxAge() {
        return maxAge;
    }
}
