/*
 * Provider that builds a new RequestErrorLiveData on every get(); a shared provider instance sits
 * in SingletonHolder.
 */
package app.module;

import javax.inject.Provider;

public final class RequestErrorLiveDataProvider implements Provider {

  @Override
  public Object get() {
    return new RequestErrorLiveData();
  }

  public static final class SingletonHolder {
    public static final RequestErrorLiveDataProvider INSTANCE = new RequestErrorLiveDataProvider();
  }
}
