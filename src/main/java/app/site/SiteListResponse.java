/*
 * Top-level wrapper whose sites field holds the parsed list of SiteApiObject.
 */
package app.site;

import java.util.List;

public class SiteListResponse {
  public List<SiteApiObject> sites;
}
