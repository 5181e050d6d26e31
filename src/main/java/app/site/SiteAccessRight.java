/*
 * Value object naming one site by id, with equality on site_id; a null id hashes to 0.
 */
package app.site;

import app.auth.StringAppender;

import kotlin.jvm.internal.Intrinsics;

public final class SiteAccessRight {

  private final String site_id;

  /**
   * The no-arg form leaves site_id null, and the one-argument form stores whatever it is given,
   * null included.
   */
  public SiteAccessRight() {
    this.site_id = null;
  }

  public final String getSiteId() {
    return this.site_id;
  }

  public SiteAccessRight(String site_id) {
    this.site_id = site_id;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SiteAccessRight)) {
      return false;
    }
    SiteAccessRight someSiteAccessRight = (SiteAccessRight) other;
    if (!Intrinsics.areEqual(this.site_id, someSiteAccessRight.site_id)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    String str = this.site_id;
    if (str == null) {
      return 0;
    }
    return str.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("SiteAccessRightApiObject(site_id=");
    return StringAppender.appendAndBuild(sb, this.site_id, ')');
  }
}
