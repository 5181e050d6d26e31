/*
 * Provider that returns a new DefaultLiveDataFactory on each get; InstanceHolder keeps one shared
 * provider.
 */
package network;

public final class LiveDataFactoryProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final LiveDataFactoryProvider INSTANCE = new LiveDataFactoryProvider();
    }

    @Override
    public StateLiveDataFactory get() {
        return new DefaultLiveDataFactory();
    }
}
