package app.config.remote;

public final class CustomerRemoteConfigDefaultsProviderFactory implements bu.a_2 {

  public static final class SingletonHolder {

    public static final CustomerRemoteConfigDefaultsProviderFactory INSTANCE =
        new CustomerRemoteConfigDefaultsProviderFactory();
  }

  /**
   * Each call returns a new provider; only the factory is a singleton.
   */
  @Override
  public Object get() {
    return new CustomerRemoteConfigDefaultsProvider();
  }
}
