/*
 * Builds a new OrderStore on every get() call; SingletonHolder keeps one shared provider instance.
 */
package app.order;

import javax.inject.Provider;

public final class OrderStoreProvider implements Provider {

    public static final class SingletonHolder {
        public static final OrderStoreProvider INSTANCE = new OrderStoreProvider();
    }

    @Override
    public Object get() {
        return new OrderStore();
    }
}
