package app.mixcatalog;

/**
 * The mix catalog module instance handed to RetrofitServiceProvider's mix catalog branch; it
 * carries no state of its own, the provider creates the service from the Retrofit instance.
 */
public final class MixCatalogModule {
}
