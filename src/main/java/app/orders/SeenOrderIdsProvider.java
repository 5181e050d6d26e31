/*
 * Provider returning a new, empty SeenOrderIds on each get(), so no state is shared between
 * results. The holder keeps one provider instance.
 */
package app.orders;

import javax.inject.Provider;

public final class SeenOrderIdsProvider implements Provider {

  @Override
  public Object get() {
    return new SeenOrderIds();
  }

  public static final class SeenOrderIdsProviderHolder {
    public static final SeenOrderIdsProvider INSTANCE = new SeenOrderIdsProvider();
  }
}
