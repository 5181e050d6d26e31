/*
 * Records an analytics event with category "user" and action "logged_in" each time it runs.
 */
package app.actions;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsEvents;

public class LoggedInAction implements Action {
  @Override
  public void run() {
    AnalyticsEvents.track(new AnalyticsEvent("user", "logged_in"));
  }
}
