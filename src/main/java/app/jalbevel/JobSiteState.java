package app.jalbevel;

/**
 * Contract for a JobSiteState.
 *
 */
public interface JobSiteState {

    /**
     * Returns true if the job site is enabled, false otherwise.
     *
     * @return true if the job site is enabled, false otherwise.
     */
    boolean isEnabled();
}
