package app.order.cache;

import app.order.OrderStore;
import app.util2.AppVariantChecker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.preferences.Preference;
import app.preferences.PreferencesStore;
import app.preferences.Preferences;

import com.eltara.k.common.order.offline.OrderUpdateUploadWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Queues the uploads of order updates kept in the offline cache; constructing it starts no work
 * by itself.
 */
public final class OrderUpdateScheduler {
    public final AppVariantChecker appHelper;
    public final OrderUpdateCache orderUpdateCache;
    public final WorkManager workManager;

    public OrderUpdateScheduler(OrderUpdateCache orderUpdateCache, OrderStore observableOrders, AppVariantChecker appHelper, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(orderUpdateCache, "orderUpdateCache");
        Intrinsics.checkNotNullParameter(observableOrders, "observableOrders");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.orderUpdateCache = orderUpdateCache;
        this.appHelper = appHelper;
        this.workManager = workManager;
    }

    /**
     * Queues an upload for every order update kept in the offline cache, as at start-up. The
     * uploads wait for a network connection.
     */
    public final void uploadOrderUpdates() {
        PreferencesStore preferencesStore = this.orderUpdateCache.preferencesManager;
        Preference preference = Preferences.OFFLINE_ORDER_UPDATE;
        String storedJson = preferencesStore.preferences.getString(preference.key, null);
        Object stored = preferencesStore.gson.fromJson(storedJson, OrderMap.class);
        OrderMap orderMap = (OrderMap) (stored == null ? preference.defaultValue : stored);
        for (String orderId : orderMap.keySet()) {
            enqueueUpload(orderId);
        }
    }

    /**
     * Queues the upload of the cached update of one order. Earlier work for the same order is
     * cancelled first, so at most one upload per order is pending. Failed uploads retry after
     * 10 s, 20 s, 30 s and so on.
     */
    public final void enqueueUpload(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        String updateRole = this.appHelper.isCustomerApp() ? "customer" : "driver";
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        Data inputData = new Data.Builder()
                .putString("KEY_ORDER_ID", orderId)
                .putString("KEY_UPDATE_ROLE", updateRole)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(OrderUpdateUploadWorker.class)
                .addTag(orderId)
                .setConstraints(constraints)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build();
        this.workManager.cancelAllWorkByTag(orderId);
        this.workManager.enqueue(request);
    }
}
