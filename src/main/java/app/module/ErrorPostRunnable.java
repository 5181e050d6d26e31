/*
 * Carries a state update from AppUpdateInterceptor onto the main thread, writing a new
 * AppUpdateStateHolder into the interceptor's errorBus on each run.
 */
package app.module;

import appupdate.AppUpdateState;
import appupdate.AppUpdateStateHolder;

/** Posts an app update state: kind 0 posts UNKNOWN, any other kind CLIENT_OUT_OF_DATE. */
public final class ErrorPostRunnable implements Runnable {

  public final int kind;
  public final AppUpdateInterceptor owner;

  public ErrorPostRunnable(AppUpdateInterceptor owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // AppUpdateInterceptor posts kind 1 on a match; any value other than 0 behaves the same.
    switch (kind) {
      case 0:
        owner.errorBus.setAppUpdateState(new AppUpdateStateHolder(AppUpdateState.UNKNOWN));
        return;
      default:
        owner.errorBus.setAppUpdateState(new AppUpdateStateHolder(AppUpdateState.CLIENT_OUT_OF_DATE));
        return;
    }
  }
}
