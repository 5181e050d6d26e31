/*
 * Creates the customer invite Retrofit service from the injected Retrofit instance on each get
 * call. It rejects a null Retrofit and throws NullPointerException if create returns null.
 */
package app.customer;

import javax.inject.Provider;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class InviteServiceProvider implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public InviteServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    CustomerInviteService service = retrofit.create(CustomerInviteService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
