package app.di;

/**
 * The network module instance handed to the network providers (ServicesModule, RetrofitProvider,
 * SingletonProvider); it carries no state of its own, the providers build the HTTP cache,
 * client, Gson and services.
 */
public final class NetworkModule {
}
