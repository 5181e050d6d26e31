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

import retrofit.coroutines.z_2;

import site.PlantApi;
import site.SiteApi;

import java.io.File;

/**
 * Provides one dependency chosen by id: the HTTP cache from the context,
 * or a service created from the Retrofit instance.
 */
public final class ServicesModule implements bu.a_2 {

    public final int id;
    public final NetworkModule module;
    /**
     * Supplies the Retrofit instance for every id except 1, where it must supply a Context.
     */
    public final bu.a_2 provider;

    public ServicesModule(NetworkModule module, bu.a_2 provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each id maps to exactly one dependency; any id outside 0–11 yields VehicleApi rather
        // than throwing.
        switch (id) {
            case 0:
                return ((z_2) provider.get()).b(AuthApi.class);
            case 1:
                {
                    Context context = (Context) provider.get();
                    // The cache sits in the app's cache directory, which the system may clear when
                    // storage runs low.
                    File cacheDir = new File(context.getCacheDir(), "okHttpCache");
                    // 30 × 1024 × 1024 = 31,457,280 bytes.
                    long cacheSize = 30L * 1024L * 1024L; // 30 MB
                    return new gv.d_2(cacheDir, cacheSize);
                }
            case 2:
                return ((z_2) provider.get()).b(CompanyApi.class);
            case 3:
                return ((z_2) provider.get()).b(DeviceApi.class);
            case 4:
                return ((z_2) provider.get()).b(BulkOrderInfoApi.class);
            case 5:
                return ((z_2) provider.get()).b(OrderApi.class);
            case 6:
                return ((z_2) provider.get()).b(OwnVehicleApi.class);
            case 7:
                return ((z_2) provider.get()).b(PayloadApi.class);
            case 8:
                return ((z_2) provider.get()).b(PlantApi.class);
            case 9:
                return ((z_2) provider.get()).b(ItemApi.class);
            case 10:
                return ((z_2) provider.get()).b(SiteApi.class);
            case 11:
                return ((z_2) provider.get()).b(UserApi.class);
            default:
                return ((z_2) provider.get()).b(VehicleApi.class);
        }
    }

}
