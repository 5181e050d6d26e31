package app.actions;

import app.analytics.AnalyticsEvent;
import app.util.StringUtils;

public class LoggedInAction implements Action {
  /**
   * Only tracks a user/logged_in analytics event. No stored state changes.
   */
  @Override
  public void run() {
    StringUtils.track(new AnalyticsEvent("user", "logged_in"));
  }
}
