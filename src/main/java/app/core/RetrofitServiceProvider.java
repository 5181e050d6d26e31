/*
 * Builds one Retrofit service interface from an injected Retrofit, and the constructor that ran
 * decides which one. Both branches of get() fetch a Retrofit from the stored provider and call
 * create on it with an interface class. The module object is only checked for null. Nothing is
 * cached, so each get() call asks the Retrofit provider again and creates a new service proxy.
 */
package app.core;

import app.address.GeocodingApi;
import app.customer.mixcatalog.MixCatalogService;
import app.mixcatalog.MixCatalogModule;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements Provider {
  // 0 builds the mix catalog service, any other value the geocoding api
  public final int variant;

  public final Object module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Sets variant 1, which get() handles in its default branch, so this constructor yields the
   * geocoding api.
   */
  public RetrofitServiceProvider(Intrinsics module, Provider retrofitProvider) {
    variant = 1;
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        {
          MixCatalogModule module = (MixCatalogModule) this.module;
          Retrofit retrofit = retrofitProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object service = retrofit.create(MixCatalogService.class);
          // Throws if create returned null, with the message naming the call, so a null service is
          // never returned from this branch.
          Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(MixCatalogService::class.java)");
          return (MixCatalogService) service;
        }
      default:
        {
          Intrinsics module = (Intrinsics) this.module;
          Retrofit retrofit = retrofitProvider.get();
          Objects.requireNonNull(module);
          GeocodingApi api = retrofit.create(GeocodingApi.class);
          // A null api throws NullPointerException here instead of reaching the injection graph.
          Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
          return api;
        }
    }
  }

  /**
   * Sets variant 0, which get() routes to the mix catalog branch.
   */
  public RetrofitServiceProvider(MixCatalogModule module, Provider retrofitProvider) {
    variant = 0;
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
