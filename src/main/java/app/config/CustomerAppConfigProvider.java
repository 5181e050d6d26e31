package app.config;

public final class CustomerAppConfigProvider implements bu.a_2 {


  public static final class Holder {

    public static final CustomerAppConfigProvider INSTANCE = new CustomerAppConfigProvider();
  }

  @Override
  public Object get(){
    return new CustomerAppConfig();
  }

}
