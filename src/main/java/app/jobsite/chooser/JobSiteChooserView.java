package app.jobsite.chooser;

/**
 * The job-site chooser screen as SiteChooserPresenter holds it. The presenter reaches the screen's
 * views through the fragment that implements this.
 */
public interface JobSiteChooserView {
}
