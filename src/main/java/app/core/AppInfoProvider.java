/*
 * Provider that builds a new AppInfo on every get() call, so callers never share an instance. The
 * nested holder keeps one shared provider object.
 */
package app.core;

import javax.inject.Provider;

public final class AppInfoProvider implements Provider {

  @Override
  public Object get() {
    return new AppInfo();
  }

  public static final class AppInfoProviderHolder {
    public static final AppInfoProvider INSTANCE = new AppInfoProvider();
  }
}
