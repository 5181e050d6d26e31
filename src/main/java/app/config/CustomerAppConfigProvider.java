/*
 * Provider that makes a new CustomerAppConfig on every get call; Holder keeps one shared provider
 * instance.
 */
package app.config;
import javax.inject.Provider;

public final class CustomerAppConfigProvider implements Provider {


  public static final class Holder {

    public static final CustomerAppConfigProvider INSTANCE = new CustomerAppConfigProvider();
  }

  @Override
  public Object get(){
    return new CustomerAppConfig();
  }

}
