/*
 * One Provider class serves many dependencies, switching on a fixed id. Id 1 treats the wrapped
 * provider as a Context and builds a 30 MB OkHttp cache in a subdirectory of its cache directory.
 * Every other id treats it as a Retrofit and creates the matching API interface. What the wrapped
 * provider must supply therefore depends on the id chosen at construction.
 */
package app.di2;

import android.content.Context;

import app.auth.AuthApi;
import app.company.CompanyApi;
import app.device3.DeviceApi;
import app.order.ItemApi;
import app.order.OrderApi;
import app.order2.BulkOrderInfoApi;
import app.payload2.PayloadApi;
import app.user.UserApi;
import app.vehicle.OwnVehicleApi;
import app.vehicle.VehicleApi;

import retrofit2.Retrofit;

import okhttp3.Cache;

import app.di.NetworkModule;

import site.PlantApi;
import site.SiteApi;

import java.io.File;
import javax.inject.Provider;

/**
 * Provides one dependency chosen by id: the HTTP cache from the context,
 * or a service created from the Retrofit instance.
 */
public final class ServicesModule implements Provider {

    /**
     * Fixed at construction; it picks the branch taken on every get call.
     */
    public final int id;
    public final NetworkModule module;
    /**
     * Must yield a Context when id is 1 and a Retrofit for any other id, or the cast in get throws
     * ClassCastException.
     */
    public final Provider provider;

    public ServicesModule(NetworkModule module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // Retrofit.create builds a new proxy for the interface on each get call.
                return ((Retrofit) provider.get()).create(AuthApi.class);
            case 1:
                {
                    Context context = (Context) provider.get();
                    File cacheDir = new File(context.getCacheDir(), "okHttpCache");
                    // 30 × 1024 × 1024 = 31,457,280 bytes is the limit OkHttp evicts down to.
                    long cacheSize = 30L * 1024L * 1024L; // 30 MB
                    return new Cache(cacheDir, cacheSize);
                }
            case 2:
                return ((Retrofit) provider.get()).create(CompanyApi.class);
            case 3:
                return ((Retrofit) provider.get()).create(DeviceApi.class);
            case 4:
                return ((Retrofit) provider.get()).create(BulkOrderInfoApi.class);
            case 5:
                return ((Retrofit) provider.get()).create(OrderApi.class);
            case 6:
                return ((Retrofit) provider.get()).create(OwnVehicleApi.class);
            case 7:
                return ((Retrofit) provider.get()).create(PayloadApi.class);
            case 8:
                return ((Retrofit) provider.get()).create(PlantApi.class);
            case 9:
                return ((Retrofit) provider.get()).create(ItemApi.class);
            case 10:
                return ((Retrofit) provider.get()).create(SiteApi.class);
            case 11:
                return ((Retrofit) provider.get()).create(UserApi.class);
            // Any id outside 0–11, including negatives and 13 or more, also yields VehicleApi.
            default:
                return ((Retrofit) provider.get()).create(VehicleApi.class);
        }
    }

}
