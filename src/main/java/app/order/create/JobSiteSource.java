package app.order.create;

import androidx.lifecycle.LiveData;

import site.model.Site2;

/**
 * Observable selected job site, with a setter to replace it.
 */
public interface JobSiteSource {
   LiveData<Site2> getJobSite();

   void setJobSite(Site2 jobSite);
}
