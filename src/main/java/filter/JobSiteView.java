package filter;

/**
 * The job site filter screen as FilterPresenterImpl knows it. The presenter reaches the screen's
 * views through the FilterFragment that implements this.
 */
public interface JobSiteView {
}
