/*
 * Exposes the selected job site as observable LiveData with a setter.
 */
package app.order.create;

import androidx.lifecycle.LiveData;

import site.model.Site;

public interface JobSiteSource {
   LiveData<Site> getJobSite();

   void setJobSite(Site jobSite);
}
