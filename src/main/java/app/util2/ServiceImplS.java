package app.util2;

/**
 * The clock the announcement code asks for the current time.
 */
public final class ServiceImplS {

    public ServiceImplS() {
    }

    public final org.threeten.bp.ZonedDateTime now() {
        return org.threeten.bp.ZonedDateTime.now();
    }
}
