/*
 * Injection provider that creates a new ServiceImplF on each get, with one shared provider held in
 * InstanceHolder.
 */
package app.util2;

import javax.inject.Provider;

final public class ServiceProviderF implements Provider {

    @Override
    final public Object get() {
        return new ServiceImplF();
    }

    final public static class InstanceHolder {

        final public static ServiceProviderF INSTANCE = new ServiceProviderF();
    }
}
