/*
 * Injection provider that creates customer remote-config defaults providers; SingletonHolder keeps
 * one shared factory.
 */
package app.config.remote;
import javax.inject.Provider;

public final class CustomerRemoteConfigDefaultsProviderFactory implements Provider {

  public static final class SingletonHolder {

    public static final CustomerRemoteConfigDefaultsProviderFactory INSTANCE =
        new CustomerRemoteConfigDefaultsProviderFactory();
  }

  @Override
  public Object get() {
    // Each call builds a new instance; nothing is cached.
    return new CustomerRemoteConfigDefaultsProvider();
  }
}
